// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.error;

import okhttp3.Response;

/** A failed request: connection error, error status from the server, or unparsable body. */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final String errorDetail;
    private final String errorBody;
    private final int errorCode;
    private final transient Response response;

    public ANError(String errorDetail, int errorCode, String errorBody, Response response, Throwable cause) {
        super(errorDetail + (errorCode != 0 ? " " + errorCode : ""), cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.response = response;
    }

    /** One of CONNECTION_ERROR, RESPONSE_FROM_SERVER_ERROR, PARSE_ERROR. */
    public String getErrorDetail() {
        return errorDetail;
    }

    /** The response body of an error status, or null. */
    public String getErrorBody() {
        return errorBody;
    }

    /** The HTTP status, or 0 when no response came. */
    public int getErrorCode() {
        return errorCode;
    }

    public Response getResponse() {
        return response;
    }
}
