package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Stateless, so one shared instance serves every dialog.
 */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public static final BackKeyBlocker instance;

    // consumes every key, so the dialog cannot be closed with the back key
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    static {
        BackKeyBlocker blocker = new BackKeyBlocker();
        instance = blocker;
    }
}
