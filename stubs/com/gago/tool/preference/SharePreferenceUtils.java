// Stand-in for the maker's com.gago common library (not served by any registry): stores values in SharedPreferences.
package com.gago.tool.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.gago.tool.ApplicationUtil;
import com.google.gson.Gson;

/**
 * Stores values in one SharedPreferences file of the application context: booleans, ints, longs,
 * floats and strings as themselves, any other object as its Gson JSON.
 */
public class SharePreferenceUtils {

    private static final String PREFERENCES_NAME = "gago_preferences";
    private static final Gson GSON = new Gson();

    private static SharePreferenceUtils sInstance;

    private final Context mContext;

    private SharePreferenceUtils(Context context) {
        mContext = context;
    }

    /** The instance for {@link ApplicationUtil#getContext()}; a new one if that context changed. */
    public static synchronized SharePreferenceUtils getInstance() {
        Context context = ApplicationUtil.getContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new SharePreferenceUtils(context);
        }
        return sInstance;
    }

    private SharedPreferences preferences() {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    /** Stores the value under key; a null value removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    /** The object stored under key by {@link #put}, or null when nothing is stored there. */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences().getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }
}
