// Part of the stand-in backend server: sign-in with the WeChat profile and a phone code, the user's
// profile and records, and the user's notices.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class UserApi {

    private UserApi() {
    }

    static void register(StandInServer server) {
        server.on("user/check-login", UserApi::checkLogin);
        server.on("user/send-sms", call -> {
            String phone = call.required("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Failure(StandInServer.CODE_BAD_REQUEST, "手机号格式不正确");
            }
            call.store().sendSms(phone);
            return null;
        });
        server.on("user/login", UserApi::login);
        server.on("user/info", call -> {
            JsonObject user = call.row("users", "id", "user_id", "用户不存在");
            return Store.pick(user, "id", "avatar", "lubaiId", "nickname");
        });
        server.on("user/edit-user-nickname", call -> {
            JsonObject user = call.requireUser();
            user.addProperty("nickname", call.required("nick_name"));
            return null;
        });
        server.on("user/follow", UserApi::follow);
        server.on("user/product-list", call -> {
            JsonArray products = new JsonArray();
            for (JsonObject product : call.store().findAll("products", "producerId", call.required("producer_id"))) {
                if (product.get("isDeleted").getAsInt() == 0) {
                    products.add(product);
                }
            }
            return products;
        });
        server.on("data/record/personal-list", UserApi::personalRecords);
        server.on("data/message/list", UserApi::messages);
        server.on("data/message/read", call -> {
            JsonObject user = call.requireUser();
            JsonObject message = call.store().findFirst("messages", "id", call.required("message_id"));
            if (message == null || !visibleTo(message, user)) {
                throw new Failure(404, "消息不存在");
            }
            if (!message.has("readBy")) {
                message.add("readBy", new JsonArray());
            }
            message.getAsJsonArray("readBy").add(user.get("id"));
            return null;
        });
    }

    /**
     * The login reply: the user with its token and its producer id (0 if the user is no producer);
     * an unknown account gets an empty token.
     */
    static JsonObject loginInfo(Store store, JsonObject user) {
        if (user == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("accessToken", "");
            return unknown;
        }
        JsonObject info = Store.pick(user, "id", "nickname", "avatar", "accessToken");
        JsonObject producer = store.findFirst("producers", "userId", user.get("id"));
        info.addProperty("producerId", producer == null ? 0 : producer.get("id").getAsInt());
        return info;
    }

    private static Object checkLogin(Call call) throws Failure {
        String type = call.required("type");
        JsonObject user = "1".equals(type)
                ? call.store().findFirst("users", "phone", call.required("phone"))
                : call.store().findFirst("users", "openid", call.required("openid"));
        if (user != null && !user.has("accessToken")) {
            user.addProperty("accessToken", UUID.randomUUID().toString());
        }
        return loginInfo(call.store(), user);
    }

    private static Object login(Call call) throws Failure {
        String phone = call.required("phone");
        String code = call.required("code");
        if (!code.equals(call.store().smsCode(phone))) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "验证码错误");
        }
        JsonObject user = call.store().findFirst("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("nickname", call.param("nickname"));
            user.addProperty("avatar", call.param("headimgurl"));
            user.addProperty("sex", call.param("sex"));
            call.store().insert("users", user);
            user.addProperty("lubaiId", 10000000 + user.get("id").getAsInt());
        }
        user.addProperty("openid", call.required("openid"));
        user.addProperty("unionid", call.param("unionid"));
        user.addProperty("accessToken", UUID.randomUUID().toString());
        return loginInfo(call.store(), user);
    }

    /** type 1 follows the producer to_producer_id, type 2 unfollows it. */
    private static Object follow(Call call) throws Failure {
        JsonObject user = call.requireUser();
        String producerId = call.required("to_producer_id");
        if (call.store().findFirst("producers", "id", producerId) == null) {
            throw new Failure(404, "生产者不存在");
        }
        JsonObject existing = null;
        for (JsonObject follow : call.store().findAll("follows", "producerId", producerId)) {
            if (follow.get("userId").equals(user.get("id"))) {
                existing = follow;
            }
        }
        String type = call.required("type");
        if ("1".equals(type) && existing == null) {
            JsonObject follow = new JsonObject();
            follow.add("userId", user.get("id"));
            follow.addProperty("producerId", Integer.parseInt(producerId));
            call.store().insert("follows", follow);
        } else if ("2".equals(type) && existing != null) {
            call.store().table("follows").remove(existing);
        } else if (!"1".equals(type) && !"2".equals(type)) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "type must be 1 or 2");
        }
        return null;
    }

    private static Object personalRecords(Call call) throws Failure {
        String userId = call.required("user_id");
        JsonObject user = call.store().findFirst("users", "id", userId);
        if (user == null) {
            throw new Failure(404, "用户不存在");
        }
        List<JsonObject> records = new ArrayList<>(call.store().findAll("records", "userId", userId));
        records.sort((a, b) -> Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject record : Store.page(records, call.intParam("page", 1), call.intParam("per_page", 15))) {
            data.add(RecordRows.item(call.store(), record));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    static boolean visibleTo(JsonObject message, JsonObject user) {
        return message.get("userId").getAsInt() == 0 || message.get("userId").equals(user.get("id"));
    }

    private static Object messages(Call call) throws Failure {
        JsonObject user = call.requireUser();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : call.store().table("messages")) {
            if (visibleTo(message, user)) {
                mine.add(message);
            }
        }
        mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        JsonArray data = new JsonArray();
        for (JsonObject message : Store.page(mine, call.intParam("page", 1), call.intParam("per_page", 15))) {
            JsonObject item = Store.pick(message, "category", "title", "content", "picture", "createdAt");
            item.add("messageId", message.get("id"));
            item.addProperty("isRead", message.has("readBy") && message.getAsJsonArray("readBy").contains(user.get("id")) ? 1 : 0);
            data.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
