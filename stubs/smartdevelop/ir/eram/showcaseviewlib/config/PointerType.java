// Small stand-in for the showcase view library (smartdevelop.ir.eram.showcaseviewlib), written for
// this project.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** The mark drawn on the target. */
public enum PointerType {
    circle
}
