// Part of the stand-in backend server: the endpoints of producers, their pages, follows and profiles.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ProducerApi {

    private static final int PER_PAGE = 15;

    private ProducerApi() {
    }

    static void register(StandInServer server) {
        server.on("user/producer-list", ProducerApi::producerList);
        server.on("user/search-name", call -> {
            String name = call.required("search_name");
            JsonArray found = new JsonArray();
            for (JsonObject producer : call.store().table("producers")) {
                if (producer.get("realName").getAsString().contains(name)) {
                    found.add(Store.pick(producer, "id", "realName"));
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("currentPage", 1);
            reply.addProperty("perPage", PER_PAGE);
            reply.add("searchList", found);
            return reply;
        });
        server.on("user/get-producer-info", ProducerApi::producerPage);
        server.on("data/topic/producer-topic-list", ProducerApi::topics);
        server.on("order/comment-dashboard", ProducerApi::ratings);
        server.on("user/follow-list", ProducerApi::follows);
        server.on("user/apply-producer", ProducerApi::apply);
        server.on("user/producer-info", call -> {
            JsonObject producer = own(call);
            JsonObject reply = Store.pick(producer, "id", "coverUrl", "videoUrl", "describe", "tag");
            reply.add("labelList", labels(call.store()));
            return reply;
        });
        server.on("user/label-list", call -> {
            JsonObject reply = new JsonObject();
            reply.add("labelList", labels(call.store()));
            return reply;
        });
        server.on("user/edit-producer-info", ProducerApi::edit);
    }

    private static JsonObject producer(Store store, Object id) throws Failure {
        JsonObject producer = store.findFirst("producers", "id", id);
        if (producer == null) {
            throw new Failure(404, "生产者不存在");
        }
        return producer;
    }

    /** The producer row of the calling user; refused for a user who is not a producer. */
    private static JsonObject own(Call call) throws Failure {
        JsonObject producer = call.store().findFirst("producers", "userId", call.requireUser().get("id"));
        if (producer == null) {
            throw new Failure(404, "还不是生产者");
        }
        return producer;
    }

    private static int fans(Store store, JsonObject producer) {
        return store.findAll("follows", "producerId", producer.get("id")).size();
    }

    /** The price of the producer's default product, or null without one. */
    private static String defaultPrice(Store store, JsonObject producer) {
        for (JsonObject product : store.findAll("products", "producerId", producer.get("id"))) {
            if (product.get("isDefault").getAsInt() == 1 && product.get("isDeleted").getAsInt() == 0) {
                return product.get("price").getAsString();
            }
        }
        return null;
    }

    private static double number(String text) {
        return text == null ? Double.MAX_VALUE : Double.parseDouble(text);
    }

    /**
     * Producers whose name holds name; sorted by response time when reply_hour is set, by default
     * price (lowest first) when price_sort is price_low_to_high, else by fans (most first).
     */
    private static Object producerList(Call call) throws Failure {
        Store store = call.store();
        String name = call.param("name");
        List<JsonObject> producers = new ArrayList<>();
        for (JsonObject producer : store.table("producers")) {
            if (name == null || producer.get("realName").getAsString().contains(name)) {
                producers.add(producer);
            }
        }
        Comparator<JsonObject> order;
        if (call.param("reply_hour") != null && !call.param("reply_hour").isEmpty()) {
            order = Comparator.comparingInt(p -> p.has("responseDuration") ? p.get("responseDuration").getAsInt() : Integer.MAX_VALUE);
        } else if ("price_low_to_high".equals(call.param("price_sort"))) {
            order = Comparator.comparingDouble(p -> number(defaultPrice(store, p)));
        } else {
            order = Comparator.comparingInt(p -> -fans(store, p));
        }
        producers.sort(order.thenComparingInt(p -> p.get("id").getAsInt()));
        int page = call.intParam("page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject producer : Store.page(producers, page, PER_PAGE)) {
            JsonObject item = Store.pick(producer, "id", "describe", "platform", "tag");
            item.add("cover_url", producer.get("coverUrl"));
            item.add("real_name", producer.get("realName"));
            item.addProperty("price", defaultPrice(store, producer));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("current_page", page);
        reply.addProperty("per_page", PER_PAGE);
        reply.add("producer_list", list);
        return reply;
    }

    /** The producer's page: the row, its fans, the likes of its topics and whether the caller follows it. */
    private static Object producerPage(Call call) throws Failure {
        Store store = call.store();
        JsonObject producer = producer(store, call.required("producer_id"));
        JsonObject reply = producer.deepCopy();
        reply.addProperty("fansCount", fans(store, producer));
        int likes = 0;
        for (JsonObject topic : store.findAll("topics", "producerId", producer.get("id"))) {
            likes += store.findAll("topicLikes", "topicId", topic.get("id")).size();
        }
        reply.addProperty("like_count", likes);
        JsonObject user = call.user();
        boolean follows = false;
        for (JsonObject follow : store.findAll("follows", "producerId", producer.get("id"))) {
            follows |= user != null && follow.get("userId").equals(user.get("id"));
        }
        reply.addProperty("is_follow", follows ? 1 : 0);
        reply.addProperty("default_price", defaultPrice(store, producer));
        JsonObject owner = store.findFirst("users", "id", producer.get("userId"));
        reply.add("avatar_url", owner == null ? null : owner.get("avatar"));
        return reply;
    }

    /** The producer's topics, newest first, one page of per_page. */
    private static Object topics(Call call) throws Failure {
        Store store = call.store();
        JsonObject producer = producer(store, call.required("producer_id"));
        JsonObject owner = store.findFirst("users", "id", producer.get("userId"));
        List<JsonObject> topics = store.findAll("topics", "producerId", producer.get("id"));
        topics.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        int page = call.intParam("page", 1);
        int perPage = call.intParam("per_page", PER_PAGE);
        JsonArray data = new JsonArray();
        for (JsonObject topic : Store.page(topics, page, perPage)) {
            JsonObject item = Store.pick(topic, "scene", "createdAt", "videoUrl", "videoCoverUrl", "videoWidth", "videoLength");
            item.add("topicId", topic.get("id"));
            item.add("title", topic.get("describe"));
            item.add("producerAvatarUrl", owner == null ? null : owner.get("avatar"));
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("currentPage", page);
        reply.addProperty("perPage", perPage);
        reply.add("data", data);
        return reply;
    }

    /** The ratings of the producer whose user is producer_user_id: average score, count and the latest one. */
    private static Object ratings(Call call) throws Failure {
        Store store = call.store();
        JsonObject producer = call.row("producers", "userId", "producer_user_id", "生产者不存在");
        List<JsonObject> comments = store.findAll("orderComments", "producerId", producer.get("id"));
        double sum = 0;
        JsonObject last = null;
        for (JsonObject comment : comments) {
            sum += comment.get("score").getAsDouble();
            if (last == null || comment.get("createDatetime").getAsString().compareTo(last.get("createDatetime").getAsString()) > 0) {
                last = comment;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("average", comments.isEmpty() ? 0 : Math.round(sum * 10 / comments.size()) / 10.0);
        reply.addProperty("number", comments.size());
        JsonObject lastOne = null;
        if (last != null) {
            lastOne = Store.pick(last, "userId", "score", "content", "createDatetime");
            JsonObject author = store.findFirst("users", "id", last.get("userId"));
            lastOne.add("nickname", author == null ? null : author.get("nickname"));
            lastOne.add("avatarUrl", author == null ? null : author.get("avatar"));
        }
        reply.add("lastOne", lastOne);
        return reply;
    }

    /** The producers the caller follows, the latest followed first. */
    private static Object follows(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonArray list = new JsonArray();
        List<JsonObject> follows = call.store().findAll("follows", "userId", user.get("id"));
        follows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        for (JsonObject follow : Store.page(follows, call.intParam("page", 1), PER_PAGE)) {
            JsonObject producer = producer(call.store(), follow.get("producerId"));
            list.add(Store.pick(producer, "id", "userId", "realName", "describe", "coverUrl"));
        }
        JsonObject reply = new JsonObject();
        reply.add("followList", list);
        return reply;
    }

    /** Makes the caller a producer, after the SMS code sent to real_phone. */
    private static Object apply(Call call) throws Failure {
        JsonObject user = call.requireUser();
        String name = call.required("real_name");
        String phone = call.required("real_phone");
        if (!call.required("code").equals(call.store().smsCode(phone))) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "验证码错误");
        }
        if (call.store().findFirst("producers", "userId", user.get("id")) != null) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "已经是生产者");
        }
        JsonObject producer = new JsonObject();
        producer.add("userId", user.get("id"));
        producer.addProperty("realName", name);
        producer.addProperty("realPhone", phone);
        producer.addProperty("platform", call.param("platform"));
        producer.addProperty("platformNickname", call.param("platform_nickname"));
        producer.addProperty("fans", call.param("fans"));
        producer.add("coverUrl", user.get("avatar"));
        producer.addProperty("videoUrl", "");
        producer.addProperty("describe", "");
        producer.addProperty("tag", "");
        producer.addProperty("isRest", 0);
        producer.addProperty("isUp", 1);
        producer.addProperty("createDatetime", Store.now());
        producer.addProperty("updateDatetime", Store.now());
        call.store().insert("producers", producer);
        return null;
    }

    private static JsonArray labels(Store store) {
        JsonArray labels = new JsonArray();
        for (JsonObject label : store.table("labels")) {
            labels.add(Store.pick(label, "name"));
        }
        return labels;
    }

    /**
     * Saves the caller's profile: label ("a/b/"), intro, the video and cover when given, and
     * product, the JSON array of all its products, which replace the ones it had.
     */
    private static Object edit(Call call) throws Failure {
        JsonObject producer = own(call);
        String label = call.required("label").replaceAll("/+$", "");
        String intro = call.required("intro");
        JsonArray products;
        try {
            products = new JsonParser().parse(call.required("product")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "product is not a JSON array");
        }
        if (products.size() == 0) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "至少要添加1个项目");
        }
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (!product.has("title") || product.get("title").getAsString().trim().isEmpty()
                    || !product.has("price") || !product.get("price").getAsString().matches("\\d+(\\.\\d{1,2})?")) {
                throw new Failure(StandInServer.CODE_BAD_REQUEST, "项目需要名称和价格");
            }
        }
        for (JsonObject old : call.store().findAll("products", "producerId", producer.get("id"))) {
            old.addProperty("isDeleted", 1);
        }
        for (JsonElement element : products) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject product = new JsonObject();
            product.add("producerId", producer.get("id"));
            product.add("title", sent.get("title"));
            product.add("price", sent.get("price"));
            product.add("duration", sent.get("duration"));
            product.addProperty("isDefault", sent.has("is_default") && "1".equals(sent.get("is_default").getAsString()) ? 1 : 0);
            product.addProperty("isDeleted", 0);
            product.add("demoVideoUrl", sent.get("demo_video_url"));
            call.store().insert("products", product);
        }
        producer.addProperty("tag", label);
        producer.addProperty("describe", intro);
        if (call.param("video_url") != null) {
            producer.addProperty("videoUrl", call.param("video_url"));
        }
        if (call.param("image_url") != null) {
            producer.addProperty("coverUrl", call.param("image_url"));
        }
        producer.addProperty("updateDatetime", Store.now());
        return null;
    }
}
