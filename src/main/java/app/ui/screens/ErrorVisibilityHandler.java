/*
 * Clears the text of the fragment's txtError view and hides it when called with true; false leaves
 * the view as it was.
 */
package app.ui.screens;

import android.widget.TextView;

import app.ResourceIds;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class ErrorVisibilityHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final NocOptionsObserver this$0;

    public ErrorVisibilityHandler(NocOptionsObserver nocOptionsObserver) {
        super(1);
        this.this$0 = nocOptionsObserver;
    }

    @Override
    public kotlin.Unit invoke(Boolean obj) {
        // Unboxing a null Boolean here throws NullPointerException.
        if ((Boolean) obj) {
            TextView textView = (MyTextViewRegular) NocInputFragment.rootViewFrom(this.this$0.fragment).findViewById(ResourceIds.txtError);
            p3.y.c.j.c(textView, "vi.txtError");
            p3.y.c.j.g(textView, "txt");
            textView.setText("");
            // 8 is View.GONE, so the hidden view also gives up its layout space.
            textView.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }
}
