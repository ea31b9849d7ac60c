// Stand-in for the maker's com.gago common library (not served by any registry): sends HTTP requests with OkHttp and parses the replies with Gson.
package com.gago.common.source.network;

import android.os.Handler;
import android.os.Looper;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.callback.HttpRespondResultCallBack;
import com.gago.common.source.network.callback.MultiUploadFileProgressListener;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends one request described by a {@link Builder} and reports the reply to its callback on the
 * main thread.
 * <p>
 * The reply must be the envelope {@code {"code": ..., "message": ..., "result": ...}}. With code 200
 * the whole envelope is parsed into the callback's type T (read from the callback's generic
 * superclass; a raw callback gets a {@link BaseNetEntity} whose result is Gson's default tree) and
 * passed to onSuccess. Any other code, a non-2xx HTTP status, a reply that is not such an envelope,
 * or an I/O error goes to onFailure with a {@link FailedNetEntity}.
 */
public class NetWork {

    /** Code of a successful reply. */
    private static final int CODE_SUCCESS = 200;
    /** Code reported when the request could not be made or the reply could not be read. */
    private static final int CODE_ERROR = -1;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private NetWork() {
    }

    /** GET with the params in the query string. */
    public void get(Builder builder) {
        try {
            Request.Builder request = new Request.Builder().url(queryUrl(builder)).get();
            addHeaders(request, builder, false);
            enqueue(request.build(), builder.callBack);
        } catch (RuntimeException e) {
            deliverFailure(builder.callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
        }
    }

    /** DELETE with the params in the query string. */
    public void delete(Builder builder) {
        try {
            Request.Builder request = new Request.Builder().url(queryUrl(builder)).delete();
            addHeaders(request, builder, false);
            enqueue(request.build(), builder.callBack);
        } catch (RuntimeException e) {
            deliverFailure(builder.callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
        }
    }

    /** POST with the params as a url-encoded form body. */
    public void post(Builder builder) {
        try {
            Request.Builder request = new Request.Builder().url(resolve(builder)).post(formBody(builder));
            addHeaders(request, builder, false);
            enqueue(request.build(), builder.callBack);
        } catch (RuntimeException e) {
            deliverFailure(builder.callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
        }
    }

    /** PUT with the params as a url-encoded form body. */
    public void put(Builder builder) {
        try {
            Request.Builder request = new Request.Builder().url(resolve(builder)).put(formBody(builder));
            addHeaders(request, builder, false);
            enqueue(request.build(), builder.callBack);
        } catch (RuntimeException e) {
            deliverFailure(builder.callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
        }
    }

    /**
     * POST as multipart/form-data: each param as a field and each file as a file part named by its
     * map key. The progress listener, if any, is told as the body is written.
     */
    public void upload(Builder builder) {
        try {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (builder.params != null) {
                for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            if (builder.files != null) {
                for (Map.Entry<String, File> entry : builder.files.entrySet()) {
                    File file = entry.getValue();
                    if (entry.getKey() != null && file != null) {
                        multipart.addFormDataPart(entry.getKey(), file.getName(),
                                RequestBody.create(mediaTypeOf(file), file));
                    }
                }
            }
            RequestBody body = multipart.build();
            if (builder.progressListener != null) {
                body = new ProgressRequestBody(body, builder.progressListener);
            }
            Request.Builder request = new Request.Builder().url(resolve(builder)).post(body);
            addHeaders(request, builder, true);
            enqueue(request.build(), builder.callBack);
        } catch (RuntimeException e) {
            deliverFailure(builder.callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
        }
    }

    private static HttpUrl resolve(Builder builder) {
        String path = builder.url == null ? "" : builder.url;
        if (builder.baseUrl == null) {
            return HttpUrl.get(path);
        }
        HttpUrl url = HttpUrl.get(builder.baseUrl).resolve(path);
        if (url == null) {
            throw new IllegalArgumentException("Cannot resolve " + path + " against " + builder.baseUrl);
        }
        return url;
    }

    private static HttpUrl queryUrl(Builder builder) {
        HttpUrl.Builder url = resolve(builder).newBuilder();
        if (builder.params != null) {
            for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return url.build();
    }

    private static RequestBody formBody(Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        if (builder.params != null) {
            for (Map.Entry<String, Object> entry : builder.params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return form.build();
    }

    /**
     * Copies the header map onto the request. Entries without a value are left out; for multipart
     * bodies the Content-Type is left to OkHttp, which adds the boundary.
     */
    private static void addHeaders(Request.Builder request, Builder builder, boolean multipart) {
        if (builder.headers == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : builder.headers.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            String name = String.valueOf(entry.getKey());
            if (multipart && "Content-Type".equalsIgnoreCase(name)) {
                continue;
            }
            request.header(name, String.valueOf(entry.getValue()));
        }
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    private static void enqueue(Request request, final HttpRespondResultCallBack callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliverFailure(callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
                    return;
                }
                handleReply(callBack, response.code(), response.message(), text);
            }
        });
    }

    private static void handleReply(HttpRespondResultCallBack callBack, int httpCode, String httpMessage, String text) {
        JsonObject envelope = parseEnvelope(text);
        if (httpCode < 200 || httpCode >= 300) {
            // A non-2xx status keeps the server's own code and message when it sent an envelope.
            IOException error = new IOException("HTTP " + httpCode + " " + httpMessage);
            if (envelope != null && codeOf(envelope) != CODE_SUCCESS) {
                deliverFailure(callBack, error, new FailedNetEntity(codeOf(envelope), messageOf(envelope)));
            } else {
                deliverFailure(callBack, error, new FailedNetEntity(httpCode, "HTTP " + httpCode + " " + httpMessage));
            }
            return;
        }
        if (envelope == null) {
            JsonParseException error = new JsonParseException("Reply is not a {code, message, result} object: " + text);
            deliverFailure(callBack, error, new FailedNetEntity(CODE_ERROR, error.getMessage()));
            return;
        }
        int code = codeOf(envelope);
        if (code != CODE_SUCCESS) {
            String message = messageOf(envelope);
            deliverFailure(callBack, new Exception("Server code " + code + ": " + message),
                    new FailedNetEntity(code, message));
            return;
        }
        if (!(callBack instanceof BaseNetWorkCallBack)) {
            return;
        }
        final BaseNetWorkCallBack<?> netCallBack = (BaseNetWorkCallBack<?>) callBack;
        final Object result;
        try {
            result = GSON.fromJson(envelope, replyType(netCallBack));
        } catch (JsonParseException e) {
            deliverFailure(callBack, e, new FailedNetEntity(CODE_ERROR, e.getMessage()));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                ((BaseNetWorkCallBack<Object>) netCallBack).onSuccess(result);
            }
        });
    }

    /** The reply as a JSON object with a numeric code, or null when it is not one. */
    private static JsonObject parseEnvelope(String text) {
        try {
            JsonElement element = new JsonParser().parse(text);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("code");
            if (code == null || !code.isJsonPrimitive()) {
                return null;
            }
            code.getAsInt();
            return object;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int codeOf(JsonObject envelope) {
        return envelope.get("code").getAsInt();
    }

    private static String messageOf(JsonObject envelope) {
        JsonElement message = envelope.get("message");
        if (message == null || message.isJsonNull()) {
            return null;
        }
        return message.isJsonPrimitive() ? message.getAsString() : message.toString();
    }

    /**
     * The T of the callback's class, as written in its {@code extends BaseNetWorkCallBack<T>}; the
     * raw envelope class when the callback is raw.
     */
    private static Type replyType(BaseNetWorkCallBack<?> callBack) {
        Class<?> type = callBack.getClass();
        while (type.getSuperclass() != BaseNetWorkCallBack.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (!(argument instanceof TypeVariable)) {
                return argument;
            }
        }
        return BaseNetEntity.class;
    }

    private static void deliverFailure(final HttpRespondResultCallBack callBack, final Throwable error,
                                       final FailedNetEntity failed) {
        if (!(callBack instanceof BaseNetWorkCallBack)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((BaseNetWorkCallBack<?>) callBack).onFailure(error, failed);
            }
        });
    }

    /**
     * A request body that counts the bytes written through it and tells the listener on the main
     * thread.
     */
    private static final class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final MultiUploadFileProgressListener listener;

        ProgressRequestBody(RequestBody delegate, MultiUploadFileProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long now = written;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(now, total);
                        }
                    });
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    /**
     * Describes one request: where it goes, its params, headers, files and callback.
     */
    public static class Builder {

        private String baseUrl;
        private String url;
        private Map<String, Object> params;
        private boolean cache;
        private Map<?, ?> headers;
        private HttpRespondResultCallBack callBack;
        private Map<String, File> files;
        private MultiUploadFileProgressListener progressListener;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** The path, resolved against the base URL. */
        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder param(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /** Whether the reply may be cached; kept with the request, no reply cache is used. */
        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder header(Map headers) {
            this.headers = headers;
            return this;
        }

        public Builder callBack(HttpRespondResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /** Files for {@link NetWork#upload}; each map key is the name of its part. */
        public Builder files(Map<String, File> files) {
            this.files = files;
            return this;
        }

        public Builder addMultiUploadFileProgressListener(MultiUploadFileProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public NetWork build() {
            return new NetWork();
        }
    }
}
