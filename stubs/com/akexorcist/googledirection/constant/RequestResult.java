// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.constant;

/** Values of the "status" field of a Directions answer. */
public final class RequestResult {

    public static final String OK = "OK";

    private RequestResult() {
    }
}
