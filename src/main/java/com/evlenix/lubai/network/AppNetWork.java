/*
 * Static wrappers around the NetWork library's builder for GET, POST, PUT, DELETE and multipart
 * file upload. Each short overload fills its missing arguments with null and delegates to the full
 * form for its verb. That form resolves the base URL through getBaseUrl, turns caching off, merges
 * the standard headers from getHeader and hands the request to NetWork together with the callback.
 * Nothing is returned, so outcomes arrive only through the callback. getHeader reads the access
 * token from UserInfoManager on every call, so requests made after login carry the current token.
 */
package com.evlenix.lubai.network;

import com.gago.common.source.network.NetWork;
import com.gago.common.source.network.callback.HttpRespondResultCallBack;
import com.gago.common.source.network.callback.MultiUploadFileProgressListener;
import com.gago.tool.ApplicationUtil;
import com.gago.tool.device.DeviceUtils;
import com.gago.tool.device.MacAddressUtil;
import com.gago.tool.device.VersionUtils;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络连接
 */
public class AppNetWork {

    /**
     * Full POST form. The other two post overloads pass a null base URL, and the three-argument
     * one also passes null headers.
     */
    public static void post(String baseUrl, String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        NetWork.Builder builder = new NetWork.Builder().baseUrl(getBaseUrl(baseUrl))
                .url(url).param(param).cache(false).header(getHeader(header)).callBack(callBack);
        // The builder is turned into a NetWork instance and is then passed to that instance's post
        // method. The other verbs follow the same pattern.
        builder.build().post(builder);
    }

    public static void post(String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        post(null, url, param, header, callBack);
    }

    public static void post(String url, Map<String, Object> param, HttpRespondResultCallBack callBack) {
        post(null, url, param, null, callBack);
    }

    /**
     * Full GET form. MineRemoteDataSource reaches it through the three-argument overload, which
     * resolves to a null base URL and null headers.
     */
    public static void get(String baseUrl, String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        NetWork.Builder builder = new NetWork.Builder().baseUrl(getBaseUrl(baseUrl))
                .url(url).param(param).cache(false).header(getHeader(header)).callBack(callBack);
        builder.build().get(builder);
    }

    public static void get(String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        get(null, url, param, header, callBack);
    }

    public static void get(String url, Map<String, Object> param, HttpRespondResultCallBack callBack) {
        get(null, url, param, null, callBack);
    }

    /**
     * Sends a GET with null parameters and null headers, so the only headers sent are the ones
     * getHeader adds.
     */
    public static void get(String url, HttpRespondResultCallBack callBack) {
        get(url, null, null, callBack);
    }

    /**
     * Full upload form. The file map and a progress listener are added on top of the usual
     * settings, and the listener may be null, as several shorter overloads pass.
     */
    public static void upload(String baseUrl, String url, Map<String, File> file, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack, MultiUploadFileProgressListener listener) {
        NetWork.Builder builder = new NetWork.Builder().baseUrl(getBaseUrl(baseUrl))
                .url(url).param(param).cache(false).header(getHeader(header)).callBack(callBack)
                .files(file).addMultiUploadFileProgressListener(listener);
        builder.build().upload(builder);
    }

    public static void upload(String url, Map<String, File> file, Map<String, Object> param, HttpRespondResultCallBack callBack) {
        upload(null, url, file, param, null, callBack, null);
    }

    public static void upload(String url, Map<String, File> file, Map<String, Object> param, HttpRespondResultCallBack callBack, MultiUploadFileProgressListener listener) {
        upload(null, url, file, param, null, callBack, listener);
    }

    public static void upload(String url, Map<String, File> file, HttpRespondResultCallBack callBack) {
        upload(null, url, file, null, null, callBack, null);
    }

    public static void upload(String url, Map<String, File> file, HttpRespondResultCallBack callBack, MultiUploadFileProgressListener listener) {
        upload(null, url, file, null, null, callBack, listener);
    }

    public static void upload(String url, Map<String, File> file, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        upload(null, url, file, param, header, callBack, null);
    }

    public static void upload(String url, Map<String, File> file, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack, MultiUploadFileProgressListener listener) {
        upload(null, url, file, param, header, callBack, listener);
    }

    /**
     * DELETE and PUT follow the same pattern as GET and POST, but each has only one shorter
     * overload.
     */
    public static void delete(String baseUrl, String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        NetWork.Builder builder = new NetWork.Builder().baseUrl(getBaseUrl(baseUrl))
                .url(url).param(param).cache(false).header(getHeader(header)).callBack(callBack);
        builder.build().delete(builder);
    }

    public static void delete(String url, HttpRespondResultCallBack callBack) {
        delete(null, url, null, null, callBack);
    }

    public static void put(String baseUrl, String url, Map<String, Object> param, Map<String, String> header, HttpRespondResultCallBack callBack) {
        NetWork.Builder builder = new NetWork.Builder().baseUrl(getBaseUrl(baseUrl))
                .url(url).param(param).cache(false).header(getHeader(header)).callBack(callBack);
        builder.build().put(builder);
    }

    public static void put(String url, Map<String, Object> param, HttpRespondResultCallBack callBack) {
        put(null, url, param, null, callBack);
    }

    /**
     * A map passed by the caller is filled in place. The caller's own map gains these entries, and
     * any values it held under the same keys are replaced. A null map is swapped for a fresh
     * HashMap.
     */
    private static Map<String, String> getHeader(Map<String, String> header) {
        if (header == null) {
            header = new HashMap<>();
        }
        // The token is read for each request. When it is null, no access-token header is added, so
        // calls made before login go out without one.
        String token = UserInfoManager.getInstance().getUserInfo().getAccessToken();
        if (token != null) {
            header.put("access-token", token);
        }
        // These entries are written after the caller's, so they win. For example, a
        // caller-supplied Content-Type of application/json is replaced by the form-encoded value.
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("app-key", "YOUR_APP_KEY");
        header.put("model-type", DeviceUtils.getDeviceBrand());
        // The device brand, MAC address and app version are looked up again on every request
        // through the application context.
        header.put("mac-address", MacAddressUtil.getMac(ApplicationUtil.getContext()));
        header.put("channel", "android");
        header.put("version", VersionUtils.getVersion(ApplicationUtil.getContext()));
        return header;
    }

    private static String getBaseUrl(String baseUrl) {
        // A null base URL selects the default server, or the one the lubai.server setting names;
        // any non-null value is used as given.
        return baseUrl == null ? System.getProperty("lubai.server", "https://api-server.example/") : baseUrl;
    }
}
