// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.internal.InternalNetworking;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP request: url, query parameters, headers and a form, JSON or multipart body. It is
 * turned into an OkHttp request and run on the shared client (or the request's own one).
 */
public class ANRequest {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int MULTIPART = 2;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final int method;
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> queryParameters;
    private final Map<String, String> bodyParameters;
    private final String jsonBody;
    private final Map<String, String> multipartParameters;
    private final Map<String, File> multipartFiles;
    private final String contentType;
    private final OkHttpClient okHttpClient;

    protected ANRequest(int method, String url, Map<String, String> headers, Map<String, String> queryParameters,
                        Map<String, String> bodyParameters, String jsonBody, Map<String, String> multipartParameters,
                        Map<String, File> multipartFiles, String contentType, OkHttpClient okHttpClient) {
        this.method = method;
        this.url = url;
        this.headers = copy(headers);
        this.queryParameters = copy(queryParameters);
        this.bodyParameters = copy(bodyParameters);
        this.jsonBody = jsonBody;
        this.multipartParameters = copy(multipartParameters);
        this.multipartFiles = multipartFiles == null ? new LinkedHashMap<String, File>() : new LinkedHashMap<>(multipartFiles);
        this.contentType = contentType;
        this.okHttpClient = okHttpClient;
    }

    private static Map<String, String> copy(Map<String, String> map) {
        return map == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(map);
    }

    /**
     * Only query parameters are added to the url; unlike the library, this stub has no path
     * parameters filled into {braces} in the url.
     */
    public String getUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if ("".equals(parsed.encodedQuery())) {
            // "https://host/path?" carries an empty query; drop it so parameters start cleanly.
            builder.query(null);
        }
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /** The OkHttp request this ANRequest stands for. */
    public Request getOkHttpRequest() {
        Request.Builder builder = new Request.Builder().url(getUrl());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (method == GET) {
            builder.get();
        } else {
            builder.post(method == MULTIPART ? multipartBody() : postBody());
        }
        return builder.build();
    }

    private RequestBody postBody() {
        MediaType custom = contentType != null ? MediaType.parse(contentType) : null;
        if (jsonBody != null) {
            return RequestBody.create(custom != null ? custom : JSON, jsonBody);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return form.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : multipartParameters.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, File> entry : multipartFiles.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        if (multipartParameters.isEmpty() && multipartFiles.isEmpty()) {
            // OkHttp refuses an empty multipart body.
            multipart.addFormDataPart("", "");
        }
        return multipart.build();
    }

    /** The request's own client if one was set, else the shared one. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient != null ? okHttpClient : InternalNetworking.getClient();
    }

    /** A new OkHttp call for this request. */
    public Call newCall() {
        return getOkHttpClient().newCall(getOkHttpRequest());
    }

    /** Runs the call and parses the body into a JSONObject. */
    public static JSONObject executeForJSONObject(Call call) throws ANError {
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new ANError(ANError.CONNECTION_ERROR, 0, null, null, e);
        }
        try {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (response.code() >= 400) {
                throw new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response.code(), text, response, null);
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new ANError(ANError.PARSE_ERROR, 0, text, response, e);
            }
        } catch (IOException e) {
            throw new ANError(ANError.CONNECTION_ERROR, 0, null, response, e);
        } finally {
            response.close();
        }
    }
}
