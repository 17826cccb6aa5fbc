/*
 * Shared switch for HTTP body logging in DirectionRequest's client; defaults off.
 */
package app.directions.config;

public class DirectionsConfig {

    public static DirectionsConfig instance;
    public boolean enabled = false;
}
