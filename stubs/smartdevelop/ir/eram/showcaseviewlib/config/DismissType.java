// Small stand-in for the showcase view library (smartdevelop.ir.eram.showcaseviewlib), written for
// this project.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** Where a tap closes the guide. */
public enum DismissType {
    anywhere
}
