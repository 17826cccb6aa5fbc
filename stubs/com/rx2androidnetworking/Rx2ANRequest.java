// Small replacement for the Rx2 layer of Fast Android Networking (com.rx2androidnetworking),
// written for this project.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.utils.ParseUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/** An ANRequest whose response comes as an RxJava Observable. */
public class Rx2ANRequest extends ANRequest {

    public Rx2ANRequest(GetRequestBuilder builder) {
        // GET and multipart requests always pass a null OkHttpClient, because only
        // PostRequestBuilder in this stub has setOkHttpClient; Fast Android Networking's GET and
        // multipart builders offer setOkHttpClient too.
        super(GET, builder.url, builder.headers, builder.queryParameters, null, null, null, null, null, null);
    }

    public Rx2ANRequest(PostRequestBuilder builder) {
        super(POST, builder.url, builder.headers, null, builder.bodyParameters, builder.jsonBody,
                null, null, builder.contentType, builder.okHttpClient);
    }

    public Rx2ANRequest(MultiPartBuilder builder) {
        super(MULTIPART, builder.url, builder.headers, null, null, null,
                builder.multipartParameters, builder.multipartFiles, null, null);
    }

    /**
     * Sends the request when subscribed (on the subscribing thread), emits the parsed body once and
     * completes; failures arrive as ANError. Disposing cancels the call.
     */
    public Observable<JSONObject> getJSONObjectObservable() {
        return Observable.create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try {
                JSONObject json = executeForJSONObject(call);
                emitter.onNext(json);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }

    /** Builder of a GET request. */
    public static class GetRequestBuilder {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> queryParameters = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            if (queryParameterMap != null) {
                queryParameters.putAll(queryParameterMap);
            }
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    /** Builder of a POST request with a form or a JSON body. */
    public static class PostRequestBuilder {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        String jsonBody;
        String contentType;
        OkHttpClient okHttpClient;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /** Form fields. */
        public PostRequestBuilder addBodyParameter(Map<String, String> bodyParameterMap) {
            if (bodyParameterMap != null) {
                bodyParameters.putAll(bodyParameterMap);
            }
            return this;
        }

        /** Form fields taken from an object's properties (through ParseUtil's parser factory). */
        public PostRequestBuilder addBodyParameter(Object object) {
            if (object != null) {
                HashMap<String, String> map = ParseUtil.getParserFactory().getStringMap(object);
                bodyParameters.putAll(map);
            }
            return this;
        }

        /** A JSON body; it replaces the form fields. */
        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject != null ? jsonObject.toString() : null;
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /** A client for this request only, instead of the shared one. */
        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            okHttpClient = client;
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    /** Builder of a multipart/form-data POST. */
    public static class MultiPartBuilder {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> multipartParameters = new LinkedHashMap<>();
        final Map<String, File> multipartFiles = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> parameterMap) {
            if (parameterMap != null) {
                multipartParameters.putAll(parameterMap);
            }
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            multipartFiles.put(key, file);
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
