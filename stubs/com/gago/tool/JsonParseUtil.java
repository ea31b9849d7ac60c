// Stand-in for the maker's com.gago common library (not served by any registry): JSON conversion with Gson.
package com.gago.tool;

import com.google.gson.Gson;

/**
 * Turns objects into JSON text.
 */
public class JsonParseUtil {

    private static final Gson GSON = new Gson();

    private JsonParseUtil() {
    }

    public static String modeToJson(Object object) {
        return GSON.toJson(object);
    }
}
