/*
 * Return value of DirectionRequest.execute, built from the enqueued directions Call.
 */
package app.directions.model;

import com.akexorcist.googledirection.model.Direction;

import retrofit2.Call;

public class DirectionHandle {

    public DirectionHandle(Call<Direction> request) {
    }
}
