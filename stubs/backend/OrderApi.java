// Part of the stand-in backend server: the endpoints of orders, payment, ratings and appeals.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * An order moves through the list states the app switches on: 1 unpaid, 2 paid (not yet shown to
 * the producer), 3 waiting for the producer, 4 in the making, 5 video under review, 6 waiting for
 * the buyer's confirmation, 7 completed, 8 cancelled. Creating gives 1, taking 3 -> 4, uploading
 * the video 4 -> 5. Payment is confirmed only by WeChat's own notice, which never reaches this
 * stand-in, so an order created here stays unpaid.
 */
final class OrderApi {

    static final int UNPAID = 1;
    static final int WAIT_RESPONSE = 3;
    static final int MAKING = 4;
    static final int REVIEWING = 5;
    static final int COMPLETED = 7;

    /** Status names by list state, as the buyer and as the producer see them. */
    private static final String[] BUYER_NAMES = {"", "待支付", "待响应", "待响应", "制作中", "待审核", "待确认", "已完成", "已取消"};
    private static final String[] PRODUCER_NAMES = {"", "待支付", "待响应", "待响应", "制作中", "审核中", "待确认", "已完成", "已取消"};

    /** The WeChat app the pay parameters are made for (the app registers the same id). */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "1000000001";
    /** The key the stand-in signs pay parameters with; made anew on each start. */
    private static final String SIGN_KEY = UUID.randomUUID().toString().replace("-", "");

    private OrderApi() {
    }

    static void register(StandInServer server) {
        server.on("order/get-all-scene", call -> {
            JsonArray names = new JsonArray();
            for (JsonObject scene : call.store().table("scenes")) {
                names.add(scene.get("name"));
            }
            JsonObject reply = new JsonObject();
            reply.add("scene_list", names);
            return reply;
        });
        server.on("order/create", OrderApi::create);
        server.on("pay/common/pay-type-select", OrderApi::payPreview);
        server.on("pay/wechatapp/get-app-params", OrderApi::wechatParams);
        server.on("order/user-order-list", OrderApi::userOrders);
        server.on("order/user-order-info", OrderApi::orderInfo);
        server.on("order/comment-add", call -> "GET".equals(call.method) ? comment(call) : addComment(call));
        server.on("order/complaint-dropdown-list", call -> {
            JsonObject reply = new JsonObject();
            reply.add("reasonList", choices(call.store(), "reason"));
            reply.add("typeList", choices(call.store(), "type"));
            return reply;
        });
        server.on("order/complaint", OrderApi::complain);
        server.on("order/complaint-info", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject complaint : call.store().findAll("complaints", "orderNumber", call.required("order_number"))) {
                if (complaint.get("userId").equals(user.get("id"))) {
                    return Store.pick(complaint, "orderNumber", "type", "reason", "phone", "description", "createDatetime");
                }
            }
            throw new Failure(404, "暂无申诉");
        });
        server.on("order/producer-order-list", OrderApi::producerOrders);
        server.on("order/take-order", call -> {
            JsonObject order = producerOrder(call);
            requireStatus(order, WAIT_RESPONSE, "订单不是待响应状态");
            order.addProperty("status", MAKING);
            order.addProperty("takeDatetime", Store.now());
            return null;
        });
        server.on("order/make-order", OrderApi::make);
    }

    private static Failure bad(String message) {
        return new Failure(StandInServer.CODE_BAD_REQUEST, message);
    }

    private static Object create(Call call) throws Failure {
        JsonObject user = call.requireUser();
        String type = call.required("type");
        if (!"1".equals(type)) {
            throw bad("不支持的订单类型");
        }
        Store store = call.store();
        JsonObject producer = call.row("producers", "id", "producer_id", "录客不存在");
        JsonObject product = store.findFirst("products", "id", call.required("product_id"));
        if (product == null || product.get("isDeleted").getAsInt() != 0 || !product.get("producerId").equals(producer.get("id"))) {
            throw new Failure(404, "该录客没有这个项目");
        }
        String template = call.param("tpl_order_number");
        if (template != null && !template.isEmpty() && store.findFirst("orders", "orderNumber", template) == null) {
            throw new Failure(404, "模板订单不存在");
        }
        String givenType = call.required("given_type");
        if (!"1".equals(givenType) && !"2".equals(givenType)) {
            throw bad("given_type must be 1 or 2");
        }
        String fromName = call.required("from_name");
        String toName = "2".equals(givenType) ? call.required("to_name") : fromName;
        String content = call.required("content");
        String scene = call.required("scene");
        if (store.findFirst("scenes", "name", scene) == null) {
            throw bad("没有这个场景");
        }
        String isPublic = call.required("is_public");
        if (!"1".equals(isPublic) && !"2".equals(isPublic)) {
            throw bad("is_public must be 1 or 2");
        }
        JsonObject order = new JsonObject();
        order.add("userId", user.get("id"));
        order.add("producerId", producer.get("id"));
        order.add("productId", product.get("id"));
        order.add("productName", product.get("title"));
        order.add("price", product.get("price"));
        order.addProperty("type", type);
        order.addProperty("tplOrderNumber", template);
        order.addProperty("givenType", Integer.parseInt(givenType));
        order.addProperty("fromName", fromName);
        order.addProperty("toName", toName);
        order.addProperty("content", content);
        order.addProperty("scene", scene);
        order.addProperty("isPublic", isPublic);
        order.addProperty("status", UNPAID);
        order.addProperty("payType", 0);
        order.addProperty("createDatetime", Store.now());
        store.insert("orders", order);
        order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", order.get("id").getAsInt()));
        JsonObject reply = new JsonObject();
        reply.add("orderNumber", order.get("orderNumber"));
        return reply;
    }

    private static JsonObject order(Call call) throws Failure {
        JsonObject order = call.row("orders", "orderNumber", "order_number", "订单不存在");
        return order;
    }

    private static boolean isBuyer(JsonObject order, JsonObject user) {
        return order.get("userId").equals(user.get("id"));
    }

    /** The producer whose account user is, or null. */
    private static JsonObject producerOf(Store store, JsonObject user) {
        return store.findFirst("producers", "userId", user.get("id").getAsString());
    }

    private static boolean isProducer(Store store, JsonObject order, JsonObject user) {
        JsonObject producer = producerOf(store, user);
        return producer != null && producer.get("id").equals(order.get("producerId"));
    }

    /** The requested order, which the calling user bought. */
    private static JsonObject buyerOrder(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonObject order = order(call);
        if (!isBuyer(order, user)) {
            throw new Failure(404, "订单不存在");
        }
        return order;
    }

    /** The requested order, which was placed with the calling producer. */
    private static JsonObject producerOrder(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonObject order = order(call);
        if (!isProducer(call.store(), order, user)) {
            throw new Failure(404, "订单不存在");
        }
        return order;
    }

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    private static void requireStatus(JsonObject order, int status, String message) throws Failure {
        if (status(order) != status) {
            throw bad(message);
        }
    }

    private static JsonObject userOf(Store store, JsonElement userId) {
        return store.findFirst("users", "id", userId.getAsString());
    }

    /** The account of the order's producer (its nickname and avatar are the producer's). */
    private static JsonObject producerUser(Store store, JsonObject order) {
        JsonObject producer = store.findFirst("producers", "id", order.get("producerId").getAsString());
        return userOf(store, producer.get("userId"));
    }

    private static Object payPreview(Call call) throws Failure {
        JsonObject order = buyerOrder(call);
        requireStatus(order, UNPAID, "订单不是待支付状态");
        JsonObject producer = producerUser(call.store(), order);
        JsonObject result = Store.pick(order, "orderNumber", "price", "scene", "fromName", "toName", "isPublic");
        result.add("recordingRequirement", order.get("content"));
        result.add("createDateTime", order.get("createDatetime"));
        result.add("producerNickname", producer.get("nickname"));
        result.add("producerAvatarUrl", producer.get("avatar"));
        // WeChat Pay is the one way this server takes payment.
        JsonObject wechat = new JsonObject();
        wechat.addProperty("name", "wechat_pay");
        wechat.addProperty("isDefault", 1);
        JsonArray payTypes = new JsonArray();
        payTypes.add(wechat);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.add("payType", payTypes);
        return reply;
    }

    /** The parameters of WeChat's APP pay for an unpaid order, signed as WeChat checks them. */
    private static Object wechatParams(Call call) throws Failure {
        JsonObject order = buyerOrder(call);
        requireStatus(order, UNPAID, "订单不是待支付状态");
        // The prepay id is made here from a random UUID rather than obtained from WeChat Pay, so
        // WeChat has no record of it.
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        order.addProperty("prepayId", prepayId);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + WECHAT_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        JsonObject reply = new JsonObject();
        reply.addProperty("appid", WECHAT_APP_ID);
        reply.addProperty("partnerid", WECHAT_PARTNER_ID);
        reply.addProperty("prepayid", prepayId);
        reply.addProperty("noncestr", nonce);
        reply.addProperty("timestamp", timestamp);
        reply.addProperty("packageX", "Sign=WXPay");
        reply.addProperty("sign", md5(signed).toUpperCase(Locale.ROOT));
        return reply;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of orders, newest first, each row naming the other side (producer for the buyer). */
    private static JsonObject page(Call call, List<JsonObject> orders, boolean buyer) throws Failure {
        orders.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int page = call.intParam("page", 1);
        int perPage = call.intParam("per_page", 10);
        JsonArray rows = new JsonArray();
        for (JsonObject order : Store.page(orders, page, perPage)) {
            JsonObject row = Store.pick(order, "orderNumber", "price", "createDatetime", "status");
            row.add("recordingRequirement", order.get("content"));
            row.addProperty("statusName", (buyer ? BUYER_NAMES : PRODUCER_NAMES)[status(order)]);
            JsonObject other = buyer ? producerUser(call.store(), order) : userOf(call.store(), order.get("userId"));
            row.add(buyer ? "producerNickname" : "userNickname", other.get("nickname"));
            row.add(buyer ? "producerAvatarUrl" : "userAvatarUrl", other.get("avatar"));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("currentPage", page);
        reply.addProperty("perPage", perPage);
        reply.add("orderList", rows);
        return reply;
    }

    private static Object userOrders(Call call) throws Failure {
        JsonObject user = call.requireUser();
        return page(call, call.store().findAll("orders", "userId", user.get("id")), true);
    }

    /** The producer's orders of one tab: "all" (those shown to producers), "waitTake" or "making". */
    private static Object producerOrders(Call call) throws Failure {
        JsonObject producer = producerOf(call.store(), call.requireUser());
        if (producer == null) {
            throw new Failure(403, "您还不是录客");
        }
        String type = call.required("type");
        if (!Arrays.asList("all", "waitTake", "making").contains(type)) {
            throw bad("type must be all, waitTake or making");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store().findAll("orders", "producerId", producer.get("id"))) {
            int status = status(order);
            if ("all".equals(type) ? status >= WAIT_RESPONSE : status == ("waitTake".equals(type) ? WAIT_RESPONSE : MAKING)) {
                orders.add(order);
            }
        }
        return page(call, orders, false);
    }

    /** An order's details, for its buyer or its producer (status_name as that side sees it). */
    private static Object orderInfo(Call call) throws Failure {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject order = order(call);
        boolean buyer = isBuyer(order, user);
        if (!buyer && !isProducer(store, order, user)) {
            throw new Failure(404, "订单不存在");
        }
        JsonObject producer = producerUser(store, order);
        JsonObject customer = userOf(store, order.get("userId"));
        JsonObject info = new JsonObject();
        info.add("order_number", order.get("orderNumber"));
        info.add("user_id", order.get("userId"));
        info.add("price", order.get("price"));
        info.add("producer_nickname", producer.get("nickname"));
        info.add("producer_avatar_url", producer.get("avatar"));
        info.add("user_nickname", customer.get("nickname"));
        info.add("user_avatar_url", customer.get("avatar"));
        info.add("scene", order.get("scene"));
        info.add("recording_requirement", order.get("content"));
        info.add("create_datetime", order.get("createDatetime"));
        info.add("status", order.get("status"));
        info.addProperty("status_name", (buyer ? BUYER_NAMES : PRODUCER_NAMES)[status(order)]);
        info.add("product_name", order.get("productName"));
        info.add("given_type", order.get("givenType"));
        info.add("from_name", order.get("fromName"));
        info.add("to_name", order.get("toName"));
        info.addProperty("is_public", "1".equals(order.get("isPublic").getAsString()) ? 1 : 0);
        info.add("pay_type", order.get("payType"));
        info.addProperty("pay_type_name", order.get("payType").getAsInt() == 1 ? "微信支付" : "");
        info.addProperty("is_commented", store.findFirst("orderComments", "orderNumber", order.get("orderNumber").getAsString()) != null ? 1 : 0);
        info.addProperty("is_complain", store.findFirst("complaints", "orderNumber", order.get("orderNumber").getAsString()) != null ? 1 : 0);
        JsonObject video = order.getAsJsonObject("video");
        if (video != null) {
            JsonObject videoInfo = Store.pick(video, "url", "width", "height");
            videoInfo.add("unique_code", video.get("uniqueCode"));
            info.add("video_info", videoInfo);
        }
        return info;
    }

    /** The buyer rates a completed order once: score 0.5 to 5 and an optional text. */
    private static Object addComment(Call call) throws Failure {
        JsonObject order = buyerOrder(call);
        requireStatus(order, COMPLETED, "订单未完成，不能评价");
        if (call.store().findFirst("orderComments", "orderNumber", order.get("orderNumber").getAsString()) != null) {
            throw bad("订单已评价");
        }
        float score;
        try {
            score = Float.parseFloat(call.required("score"));
        } catch (NumberFormatException e) {
            throw bad("score is not a number");
        }
        if (!(score > 0 && score <= 5)) {
            throw bad("评分应在0到5分之间");
        }
        JsonObject comment = new JsonObject();
        comment.add("orderNumber", order.get("orderNumber"));
        comment.add("producerId", order.get("producerId"));
        comment.add("userId", order.get("userId"));
        comment.addProperty("score", score);
        comment.addProperty("content", call.param("content") == null ? "" : call.param("content"));
        comment.addProperty("createDatetime", Store.now());
        call.store().insert("orderComments", comment);
        return null;
    }

    /** The rating of an order, for its buyer or its producer, with the rater's name and avatar. */
    private static Object comment(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonObject order = order(call);
        if (!isBuyer(order, user) && !isProducer(call.store(), order, user)) {
            throw new Failure(404, "订单不存在");
        }
        JsonObject comment = call.store().findFirst("orderComments", "orderNumber", order.get("orderNumber").getAsString());
        if (comment == null) {
            throw new Failure(404, "暂无评价");
        }
        JsonObject rater = userOf(call.store(), comment.get("userId"));
        JsonObject reply = Store.pick(comment, "userId", "score", "content", "createDatetime");
        reply.add("nickname", rater.get("nickname"));
        reply.add("avatarUrl", rater.get("avatar"));
        return reply;
    }

    private static JsonArray choices(Store store, String kind) {
        JsonArray names = new JsonArray();
        for (JsonObject choice : store.findAll("complaintChoices", "kind", kind)) {
            names.add(choice.get("name"));
        }
        return names;
    }

    /** An appeal on an order by its buyer (user_type 2) or its producer (user_type 1), once each. */
    private static Object complain(Call call) throws Failure {
        JsonObject user = call.requireUser();
        Store store = call.store();
        JsonObject order = order(call);
        String userType = call.required("user_type");
        if ("2".equals(userType) ? !isBuyer(order, user) : !"1".equals(userType) || !isProducer(store, order, user)) {
            throw new Failure(404, "订单不存在");
        }
        String type = call.required("type");
        String reason = call.required("reason");
        if (!choices(store, "type").contains(new JsonPrimitive(type))
                || !choices(store, "reason").contains(new JsonPrimitive(reason))) {
            throw bad("请选择申诉类型和原因");
        }
        String phone = call.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
        for (JsonObject complaint : store.findAll("complaints", "orderNumber", order.get("orderNumber").getAsString())) {
            if (complaint.get("userId").equals(user.get("id"))) {
                throw bad("该订单已申诉");
            }
        }
        JsonObject complaint = new JsonObject();
        complaint.add("orderNumber", order.get("orderNumber"));
        complaint.add("userId", user.get("id"));
        complaint.addProperty("userType", Integer.parseInt(userType));
        complaint.addProperty("type", type);
        complaint.addProperty("reason", reason);
        complaint.addProperty("phone", phone);
        complaint.addProperty("description", call.param("description"));
        complaint.addProperty("createDatetime", Store.now());
        store.insert("complaints", complaint);
        return null;
    }

    /**
     * The producer hands in the finished video: unique_code is the address of the upload (OSS
     * object), which must be a file this server holds, with its probed duration (ms), size in pixels and bytes.
     */
    private static Object make(Call call) throws Failure {
        JsonObject order = producerOrder(call);
        requireStatus(order, MAKING, "订单不在制作中");
        String address = call.required("unique_code");
        String path = URI.create(address).getPath();
        if (path == null || path.isEmpty() || call.store().file(path.substring(1)) == null) {
            throw bad("视频未上传");
        }
        long duration;
        try {
            duration = Long.parseLong(call.required("duration"));
        } catch (NumberFormatException e) {
            throw bad("duration is not a number");
        }
        if (duration <= 0) {
            throw bad("无法读取视频时长");
        }
        JsonObject video = new JsonObject();
        video.addProperty("url", address);
        video.addProperty("uniqueCode", address);
        video.addProperty("duration", duration);
        video.addProperty("width", call.required("width"));
        video.addProperty("height", call.required("height"));
        video.addProperty("size", call.param("size"));
        order.add("video", video);
        order.addProperty("status", REVIEWING);
        return null;
    }
}
