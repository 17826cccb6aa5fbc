// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

/** Outcome of DirectionRequest.execute, delivered on the main thread. */
public interface DirectionCallback {

    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
