// Part of the stand-in backend server: the reply rows of a record, joined with its template, its
// author and its comments.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class RecordRows {

    private RecordRows() {
    }

    /** The list row of a record: its own fields, its template's cover and category, its author. */
    static JsonObject item(Store store, JsonObject record) {
        JsonObject item = Store.pick(record, "number", "videoCoverUrl", "videoUrl", "describe", "userId", "createTimestamp");
        item.add("recordId", record.get("id"));
        JsonObject template = store.findFirst("templates", "id", record.get("templateId").getAsString());
        item.add("templateCoverUrl", template.get("coverUrl"));
        item.add("category", template.get("category"));
        JsonObject user = store.findFirst("users", "id", record.get("userId").getAsString());
        item.add("userLubaiId", user.get("lubaiId"));
        item.add("userNickname", user.get("nickname"));
        item.add("userAvatarUrl", user.get("avatar"));
        item.addProperty("commentCount", store.findAll("recordComments", "recordId", record.get("id").getAsString()).size());
        item.addProperty("createDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(record.get("createTimestamp").getAsLong() * 1000L)));
        return item;
    }
}
