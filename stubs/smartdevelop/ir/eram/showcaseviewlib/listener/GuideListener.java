// Small stand-in for the showcase view library (smartdevelop.ir.eram.showcaseviewlib), written for
// this project.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/** Told when a guide closes, with the view it pointed at. */
public interface GuideListener {
    void onDismiss(View view);
}
