// Part of the stand-in backend server: the endpoints of records, their comments, counters and sharing.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class RecordApi {

    private RecordApi() {
    }

    static void register(StandInServer server) {
        server.on("data/template/detail", call -> Store.pick(template(call, call.required("template_id")),
                "id", "category", "color", "coverUrl", "remark", "videoUrl", "videoWidth", "videoHeight"));
        server.on("common/resource/music-list", call -> {
            JsonObject reply = new JsonObject();
            JsonArray music = new JsonArray();
            call.store().table("music").forEach(music::add);
            reply.add("musicList", music);
            return reply;
        });
        server.on("data/video/create", RecordApi::createVideo);
        server.on("data/video/notify", RecordApi::notifyVideo);
        server.on("data/record/create", RecordApi::createRecord);
        server.on("data/record/detail", RecordApi::detail);
        server.on("data/record/comment/list", RecordApi::comments);
        server.on("data/record/comment/create", RecordApi::createComment);
        server.on("data/counter/report", RecordApi::count);
        server.on("data/record/share-info", RecordApi::shareInfo);
    }

    private static JsonObject template(Call call, Object id) throws Failure {
        JsonObject template = call.store().findFirst("templates", "id", id);
        if (template == null) {
            throw new Failure(404, "案例不存在");
        }
        return template;
    }

    private static JsonObject record(Call call) throws Failure {
        return call.row("records", "id", "record_id", "作品不存在");
    }

    /** A new video of the caller: its id, and the address and auth its file is uploaded with. */
    private static Object createVideo(Call call) throws Failure {
        JsonObject user = call.requireUser();
        String ext = call.required("ext");
        if (!ext.matches("[A-Za-z0-9]{1,5}")) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "ext is not a file extension");
        }
        JsonObject video = new JsonObject();
        video.addProperty("videoId", UUID.randomUUID().toString().replace("-", ""));
        video.add("userId", user.get("id"));
        video.addProperty("uploadAuth", UUID.randomUUID().toString());
        video.addProperty("uploadAddress", call.baseUrl() + "vod/" + video.get("videoId").getAsString() + "." + ext);
        video.addProperty("uploaded", false);
        call.store().insert("videos", video);
        return Store.pick(video, "videoId", "uploadAuth", "uploadAddress");
    }

    /** The upload of a video has finished: its file must be stored at the address it was given. */
    private static Object notifyVideo(Call call) throws Failure {
        JsonObject video = call.row("videos", "videoId", "video_id", "视频不存在");
        String address = video.get("uploadAddress").getAsString();
        if (!address.equals(call.required("video_url"))
                || call.store().file(address.substring(call.baseUrl().length())) == null) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "视频未上传");
        }
        video.addProperty("uploaded", true);
        return Store.pick(video, "videoId");
    }

    /** An uploaded video of user that no record or comment uses yet; it is then marked used. */
    private static JsonObject takeVideo(Call call, JsonObject user) throws Failure {
        JsonObject video = call.store().findFirst("videos", "videoId", call.required("video_id"));
        if (video == null || !video.get("userId").equals(user.get("id")) || !video.get("uploaded").getAsBoolean()) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "视频未上传");
        }
        if (video.has("used")) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "视频已发布");
        }
        video.addProperty("used", true);
        return video;
    }

    private static Object createRecord(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonObject template = template(call, call.required("template_id"));
        String describe = call.required("describe");
        JsonObject video = takeVideo(call, user);
        long number = 0;
        for (JsonObject other : call.store().table("records")) {
            number = Math.max(number, other.get("number").getAsLong());
        }
        JsonObject record = new JsonObject();
        record.addProperty("number", String.valueOf(number + 1));
        record.add("userId", user.get("id"));
        record.add("templateId", template.get("id"));
        record.add("videoUrl", video.get("uploadAddress"));
        // Nothing here decodes the video, so it has no snapshot and no known size.
        record.add("videoCoverUrl", null);
        record.addProperty("videoWidth", 0);
        record.addProperty("videoHeight", 0);
        record.addProperty("describe", describe);
        record.addProperty("isPublic", call.intParam("is_public", 0));
        record.addProperty("uploadType", call.param("upload_type"));
        record.addProperty("createTimestamp", System.currentTimeMillis() / 1000L);
        record.addProperty("playCount", 0);
        record.addProperty("transmitCount", 0);
        call.store().insert("records", record);
        JsonObject reply = new JsonObject();
        reply.add("id", record.get("id"));
        return reply;
    }

    /** The comments of a record, newest first. */
    private static List<JsonObject> commentsOf(Call call, JsonObject record) {
        List<JsonObject> comments = new ArrayList<>(call.store().findAll("recordComments", "recordId", record.get("id").getAsString()));
        comments.sort((a, b) -> a.get("createTimestamp").equals(b.get("createTimestamp"))
                ? b.get("id").getAsInt() - a.get("id").getAsInt()
                : Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()));
        return comments;
    }

    private static JsonArray commentRows(Call call, List<JsonObject> comments) {
        JsonArray rows = new JsonArray();
        for (JsonObject comment : comments) {
            JsonObject row = Store.pick(comment, "userId", "isVoice", "videoUrl", "videoCoverUrl", "videoWidth", "videoHeight");
            row.add("commentId", comment.get("id"));
            row.addProperty("playCount", counter(comment, "playCount"));
            JsonObject author = call.store().findFirst("users", "id", comment.get("userId").getAsString());
            row.add("userLubaiId", author.get("lubaiId"));
            row.add("userAvatarUrl", author.get("avatar"));
            rows.add(row);
        }
        return rows;
    }

    /** A record with its template, author, counters and all its comments. */
    private static Object detail(Call call) throws Failure {
        JsonObject record = record(call);
        JsonObject reply = RecordRows.item(call.store(), record);
        JsonObject template = template(call, record.get("templateId"));
        reply.add("templateId", template.get("id"));
        reply.add("templateVideoUrl", template.get("videoUrl"));
        reply.add("templateVideoWidth", template.get("videoWidth"));
        reply.add("templateVideoHeight", template.get("videoHeight"));
        reply.addProperty("templatePlayCount", counter(template, "playCount"));
        reply.add("videoWidth", record.get("videoWidth"));
        reply.add("videoHeight", record.get("videoHeight"));
        reply.add("playCount", record.get("playCount"));
        reply.add("transmitCount", record.get("transmitCount"));
        reply.add("comments", commentRows(call, commentsOf(call, record)));
        return reply;
    }

    /** A page of a record's comments; comment_id, when sent, names the comment in view and must be one of them. */
    private static Object comments(Call call) throws Failure {
        JsonObject record = record(call);
        List<JsonObject> comments = commentsOf(call, record);
        String commentId = call.param("comment_id");
        if (commentId != null && comments.stream().noneMatch(c -> c.get("id").getAsString().equals(commentId))) {
            throw new Failure(404, "评论不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("data", commentRows(call, Store.page(comments, call.intParam("page", 1), call.intParam("per_page", 15))));
        return reply;
    }

    /** upload_type 2 is a video comment, 4 a voice comment. */
    private static Object createComment(Call call) throws Failure {
        JsonObject user = call.requireUser();
        JsonObject record = record(call);
        String type = call.required("upload_type");
        if (!"2".equals(type) && !"4".equals(type)) {
            throw new Failure(StandInServer.CODE_BAD_REQUEST, "upload_type must be 2 or 4");
        }
        JsonObject video = takeVideo(call, user);
        JsonObject comment = new JsonObject();
        comment.add("recordId", record.get("id"));
        comment.add("userId", user.get("id"));
        comment.addProperty("isVoice", "4".equals(type) ? 1 : 0);
        comment.add("videoUrl", video.get("uploadAddress"));
        comment.add("videoCoverUrl", null);
        comment.addProperty("videoWidth", 0);
        comment.addProperty("videoHeight", 0);
        comment.addProperty("createTimestamp", System.currentTimeMillis() / 1000L);
        call.store().insert("recordComments", comment);
        JsonObject reply = new JsonObject();
        reply.add("commentId", comment.get("id"));
        return reply;
    }

    private static int counter(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsInt() : 0;
    }

    /** Adds one to the counter the category names, of the resource resource_id. */
    private static Object count(Call call) throws Failure {
        String category = call.required("category");
        String[] target;
        switch (category) {
            case "template:play-count":
                target = new String[]{"templates", "playCount"};
                break;
            case "record:play-count":
                target = new String[]{"records", "playCount"};
                break;
            case "record:transmit-count":
                target = new String[]{"records", "transmitCount"};
                break;
            case "record-comment:play-count":
                target = new String[]{"recordComments", "playCount"};
                break;
            default:
                throw new Failure(StandInServer.CODE_BAD_REQUEST, "unknown category: " + category);
        }
        JsonObject row = call.row(target[0], "id", "resource_id", "resource not found");
        synchronized (call.store()) {
            row.addProperty(target[1], counter(row, target[1]) + 1);
        }
        JsonObject reply = new JsonObject();
        reply.add("count", row.get(target[1]));
        return reply;
    }

    /** The share card of a record: its covers and author, and the link's title, text and picture. */
    private static Object shareInfo(Call call) throws Failure {
        JsonObject record = record(call);
        JsonObject item = RecordRows.item(call.store(), record);
        JsonObject reply = new JsonObject();
        reply.add("record", Store.pick(item, "templateCoverUrl", "videoCoverUrl", "userAvatarUrl"));
        JsonObject share = new JsonObject();
        share.addProperty("title", item.get("userNickname").getAsString() + "的" + item.get("category").getAsString() + "作品 #" + record.get("number").getAsString());
        share.add("describe", record.get("describe"));
        share.add("picture", record.get("videoCoverUrl").isJsonNull() ? item.get("templateCoverUrl") : record.get("videoCoverUrl"));
        share.addProperty("url", call.baseUrl() + "share/record/" + record.get("number").getAsString());
        reply.add("share", share);
        return reply;
    }
}
