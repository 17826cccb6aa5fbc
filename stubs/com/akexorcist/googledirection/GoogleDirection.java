// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionOriginRequest;

/** Start of a request: GoogleDirection.withServerKey(key).from(a).to(b).execute(callback). */
public final class GoogleDirection {

    private GoogleDirection() {
    }

    public static DirectionOriginRequest withServerKey(String apiKey) {
        return new DirectionOriginRequest(apiKey);
    }
}
