package com.quasarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on a screen: open it as the program does, type, click, read what it shows. */
final class Ui {
    private Ui() {
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.run(12);
        return activity;
    }

    /** Opens the screen the given one started last, with the intent it was started with; null if none. */
    static Activity next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the given one started last, which it must have started. */
    static Activity follow(Activity from) {
        Activity next = next(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return next;
    }

    static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        Host.run(10); // a pause after typing: the screens act on text that stays for 400-500 ms
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        Host.run(12);
    }

    /**
     * A finger's tap on the middle of what the screen shows of the view, dispatched to its window as the
     * screen would, after its scroll parents brought it into sight: it lands only on a view with a size
     * that shows whole (at the size it asks for), or at least 24dp of it each way.
     */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Host.run(1);
        Rect shown = new Rect();
        if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view + " shows nothing a finger could tap");
        }
        int wholeWidth = view.getWidth();
        int wholeHeight = view.getHeight();
        if (!(view instanceof ViewGroup)) { // a button or text may be squeezed below the size it asks for
            view.measure(asked(view.getLayoutParams().width, wholeWidth), asked(view.getLayoutParams().height, wholeHeight));
            wholeWidth = Math.max(wholeWidth, view.getMeasuredWidth());
            wholeHeight = Math.max(wholeHeight, view.getMeasuredHeight());
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        }
        float finger = 24 * view.getResources().getDisplayMetrics().density;
        if (shown.height() < Math.min(wholeHeight, finger) || shown.width() < Math.min(wholeWidth, finger)) {
            throw new AssertionError(view + " shows only a sliver (" + shown + ") a finger could not tap");
        }
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        Host.run(4);
    }

    /** The measure spec for a layout size: a fixed size, the laid-out size it fills, or what its content asks. */
    private static int asked(int size, int laidOut) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size == ViewGroup.LayoutParams.MATCH_PARENT ? laidOut : size, View.MeasureSpec.EXACTLY);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog shown last, joined by newlines ("" when none is showing). */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    /** Clicks a button of the dialog shown last. */
    static void clickInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
        Host.run(4);
    }

    /** Clicks the label of row position in the shown selection dialog's list. */
    static void pick(int position) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(Host.row(root.findViewById(R.id.rvMobileCodes), position).findViewById(R.id.txtMobileCode));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
