// Small stand-in for the showcase view library (smartdevelop.ir.eram.showcaseviewlib), written for
// this project.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** Where the message box goes relative to the target. */
public enum Gravity {
    auto
}
