/*
 * Static slot for the DirectionService that DirectionRequest builds once and reuses.
 */
package app.directions.service;

import com.akexorcist.googledirection.network.DirectionService;

public class DirectionServiceHolder {

    public static DirectionServiceHolder instance;
    public DirectionService service;
}
