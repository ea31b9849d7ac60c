// Part of the stand-in backend server: the endpoints of the home, cases and topics.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StandInServer server) {
        server.on("data/template/category-list", call -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : call.store().table("categories")) {
                JsonObject item = Store.pick(category, "name");
                item.add("categoryId", category.get("id"));
                categories.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("categoryList", categories);
            return reply;
        });
        server.on("data/template/list", HomeApi::templates);
        server.on("data/record/list", HomeApi::records);
        server.on("data/oss/configuration", HomeApi::ossConfiguration);
        server.on("data/home/init", HomeApi::homeInit);
        server.on("data/topic/list", call -> {
            List<JsonObject> topics = new ArrayList<>(call.store().table("topics"));
            topics.sort(Comparator.comparing((JsonObject t) -> t.get("createdAt").getAsString()).reversed());
            int page = call.intParam("page", 1);
            int perPage = call.intParam("per_page", 15);
            JsonArray data = new JsonArray();
            for (JsonObject topic : Store.page(topics, page, perPage)) {
                data.add(topicRow(call, topic));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("current_page", page);
            reply.addProperty("per_page", perPage);
            reply.add("data", data);
            return reply;
        });
        server.on("data/topic/info", call -> {
            JsonObject topic = topic(call);
            JsonObject info = topicRow(call, topic);
            JsonObject user = call.user();
            boolean follows = user != null && follows(call.store(), user, topic.get("producerId").getAsString());
            info.addProperty("is_follow", follows ? 1 : 0);
            return info;
        });
        server.on("data/topic/like/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject topic = topic(call);
            if (like(call.store(), user, topic) != null) {
                throw new Failure(StandInServer.CODE_BAD_REQUEST, "已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.add("topicId", topic.get("id"));
            like.add("userId", user.get("id"));
            call.store().insert("topicLikes", like);
            return null;
        });
        server.on("data/topic/like/cancel", call -> {
            JsonObject user = call.requireUser();
            JsonObject like = like(call.store(), user, topic(call));
            if (like == null) {
                throw new Failure(StandInServer.CODE_BAD_REQUEST, "还没有点赞");
            }
            call.store().table("topicLikes").remove(like);
            return null;
        });
        server.on("data/topic/comment/add", call -> {
            JsonObject user = call.requireUser();
            JsonObject topic = topic(call);
            JsonObject comment = new JsonObject();
            comment.add("topicId", topic.get("id"));
            comment.add("userId", user.get("id"));
            comment.addProperty("content", call.required("content"));
            comment.addProperty("createdAt", Store.now());
            call.store().insert("topicComments", comment);
            return null;
        });
        server.on("data/topic/comment/list", HomeApi::topicComments);
    }

    /** Cases of category_id (all cases without it), in id order, a page at a time. */
    private static Object templates(Call call) throws Failure {
        String categoryId = call.param("category_id");
        List<JsonObject> templates = categoryId == null || categoryId.isEmpty()
                ? call.store().table("templates") : call.store().findAll("templates", "categoryId", categoryId);
        JsonArray cases = new JsonArray();
        for (JsonObject template : Store.page(templates, call.intParam("page", 1), call.intParam("per_page", 15))) {
            cases.add(Store.pick(template, "id", "category", "color", "coverUrl", "remark", "videoUrl",
                    "videoWidth", "videoHeight"));
        }
        JsonObject reply = new JsonObject();
        reply.add("caseList", cases);
        return reply;
    }

    /** The newest records (the home banner), or with keyword the record of that number. */
    private static Object records(Call call) throws Failure {
        String keyword = call.param("keyword");
        List<JsonObject> records = keyword == null
                ? new ArrayList<>(call.store().table("records")) : call.store().findAll("records", "number", keyword.trim());
        records.sort((a, b) -> Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject record : Store.page(records, call.intParam("page", 1), call.intParam("per_page", 15))) {
            list.add(RecordRows.item(call.store(), record));
        }
        JsonObject reply = new JsonObject();
        reply.add("videoList", list);
        return reply;
    }

    /**
     * Where the app puts its uploads: this server, named "localhost" so that the OSS client takes
     * it for a bucket's own domain and puts each object under /<key>, from where it is served (with
     * an IP the client would need an extra Host setting that the app does not make). The endpoint
     * has no scheme, as the app's own upload code prefixes "http://".
     */
    private static Object ossConfiguration(Call call) {
        String base = call.baseUrl();
        String port = base.substring(base.lastIndexOf(':') + 1, base.length() - 1);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_key_id", "stand-in-key");
        reply.addProperty("access_key_secret", "stand-in-secret");
        reply.addProperty("endpoint", "localhost:" + port);
        for (String bucket : new String[]{"image", "video"}) {
            JsonObject settings = new JsonObject();
            settings.addProperty("bucket", bucket);
            settings.addProperty("domain", "http://localhost:" + port + "/");
            reply.add(bucket, settings);
        }
        return reply;
    }

    /** The caller's unread notices (none when logged out), the producer categories, the producers. */
    private static Object homeInit(Call call) {
        Store store = call.store();
        JsonObject user = call.user();
        int unread = 0;
        if (user != null) {
            for (JsonObject message : store.table("messages")) {
                boolean read = message.has("readBy") && message.getAsJsonArray("readBy").contains(user.get("id"));
                unread += UserApi.visibleTo(message, user) && !read ? 1 : 0;
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : store.table("producerCategories")) {
            JsonObject item = Store.pick(category, "name");
            item.add("category_id", category.get("id"));
            categories.add(item);
        }
        JsonArray producers = new JsonArray();
        for (JsonObject producer : store.findAll("producers", "isUp", 1)) {
            JsonObject owner = store.findFirst("users", "id", producer.get("userId").getAsString());
            JsonObject item = new JsonObject();
            item.add("avatar_url", owner.get("avatar"));
            item.add("nickname", owner.get("nickname"));
            item.add("producer_id", producer.get("id"));
            item.add("producer_user_id", producer.get("userId"));
            producers.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message_count", unread);
        reply.add("producer_category_list", categories);
        reply.add("producer_list", producers);
        return reply;
    }

    private static Object topicComments(Call call) throws Failure {
        JsonObject topic = topic(call);
        List<JsonObject> comments = call.store().findAll("topicComments", "topicId", topic.get("id").getAsString());
        comments.sort(Comparator.comparing((JsonObject c) -> c.get("createdAt").getAsString())
                .thenComparing(c -> c.get("id").getAsInt()).reversed());
        int page = call.intParam("page", 1);
        int perPage = call.intParam("per_page", 15);
        JsonObject user = call.user();
        JsonArray data = new JsonArray();
        for (JsonObject comment : Store.page(comments, page, perPage)) {
            JsonObject author = call.store().findFirst("users", "id", comment.get("userId").getAsString());
            JsonObject item = Store.pick(comment, "content", "createdAt");
            item.add("commentId", comment.get("id"));
            item.add("nickname", author.get("nickname"));
            item.add("avatarUrl", author.get("avatar"));
            item.addProperty("isAllowDestroy", user != null && user.get("id").equals(comment.get("userId")) ? 1 : 0);
            data.add(item);
        }
        String path = call.baseUrl() + "data/topic/comment/list";
        String pageUrl = path + "?topic_id=" + topic.get("id") + "&per_page=" + perPage + "&page=";
        int from = (page - 1) * perPage + 1;
        JsonObject reply = new JsonObject();
        reply.addProperty("currentPage", page);
        reply.addProperty("perPage", perPage);
        reply.addProperty("from", data.size() == 0 ? 0 : from);
        reply.addProperty("to", data.size() == 0 ? 0 : from + data.size() - 1);
        reply.addProperty("path", path);
        reply.addProperty("firstPageUrl", pageUrl + 1);
        reply.addProperty("prevPageUrl", page > 1 ? pageUrl + (page - 1) : null);
        reply.addProperty("nextPageUrl", page * perPage < comments.size() ? pageUrl + (page + 1) : null);
        reply.add("data", data);
        return reply;
    }

    /** The topic named by topic_id; an unknown one is refused. */
    private static JsonObject topic(Call call) throws Failure {
        return call.row("topics", "id", "topic_id", "专题不存在");
    }

    /** A topic as the feed and the detail show it, with its producer, counts and the caller's like. */
    private static JsonObject topicRow(Call call, JsonObject topic) {
        Store store = call.store();
        JsonObject producer = store.findFirst("producers", "id", topic.get("producerId").getAsString());
        JsonObject owner = store.findFirst("users", "id", producer.get("userId").getAsString());
        String topicId = topic.get("id").getAsString();
        JsonObject row = new JsonObject();
        row.add("topic_id", topic.get("id"));
        row.add("video_url", topic.get("videoUrl"));
        row.add("video_cover_url", topic.get("videoCoverUrl"));
        row.add("video_width", topic.get("videoWidth"));
        row.add("video_length", topic.get("videoLength"));
        row.add("describe", topic.get("describe"));
        row.add("scene", topic.get("scene"));
        row.add("producer_id", producer.get("id"));
        row.add("producer_user_id", producer.get("userId"));
        row.add("producer_nickname", owner.get("nickname"));
        row.add("producer_avatar_url", owner.get("avatar"));
        row.add("producer_category", producer.get("category"));
        row.addProperty("like_count", store.findAll("topicLikes", "topicId", topicId).size());
        row.addProperty("comment_count", store.findAll("topicComments", "topicId", topicId).size());
        row.add("transmit_count", topic.get("transmitCount"));
        JsonObject user = call.user();
        row.addProperty("is_like", user != null && like(store, user, topic) != null ? 1 : 0);
        return row;
    }

    private static JsonObject like(Store store, JsonObject user, JsonObject topic) {
        for (JsonObject like : store.findAll("topicLikes", "topicId", topic.get("id").getAsString())) {
            if (like.get("userId").equals(user.get("id"))) {
                return like;
            }
        }
        return null;
    }

    private static boolean follows(Store store, JsonObject user, String producerId) {
        for (JsonObject follow : store.findAll("follows", "producerId", producerId)) {
            if (follow.get("userId").equals(user.get("id"))) {
                return true;
            }
        }
        return false;
    }
}
