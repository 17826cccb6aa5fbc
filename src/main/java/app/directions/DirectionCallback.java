/*
 * Receives a directions result plus its Gson JSON form, or the failure.
 */
package app.directions;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {

    public void onFailure(Throwable th);

    public void onSuccess(Direction direction, String rawBody);
}
