// Small stand-in for the showcase view library (smartdevelop.ir.eram.showcaseviewlib), written for
// this project.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A dimmed layer over the activity's window with a circle around the target view and a box with a
 * title and a message below (or above) it. A tap anywhere closes it and tells the listener.
 */
public class GuideView extends FrameLayout {

    private final View target;
    private final LinearLayout messageBox;
    private final TextView titleView;
    private final TextView contentView;
    private final Paint dimPaint = new Paint();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuideListener guideListener;
    private boolean showing;

    private GuideView(Context context, View target) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        setClickable(true);
        dimPaint.setColor(0xB2000000);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp(3));

        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setBackgroundColor(Color.WHITE);
        int padding = (int) dp(12);
        messageBox.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        messageBox.addView(titleView);
        messageBox.addView(contentView);
        addView(messageBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private Rect targetRect() {
        int[] targetPos = new int[2];
        int[] ownPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(ownPos);
        int left = targetPos[0] - ownPos[0];
        int top = targetPos[1] - ownPos[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = targetRect();
        int boxHeight = messageBox.getMeasuredHeight();
        int boxTop = rect.bottom + (int) dp(16);
        if (boxTop + boxHeight > getHeight()) {
            boxTop = Math.max(0, rect.top - (int) dp(16) - boxHeight);
        }
        int boxLeft = Math.max(0, Math.min(rect.centerX() - messageBox.getMeasuredWidth() / 2,
                getWidth() - messageBox.getMeasuredWidth()));
        messageBox.layout(boxLeft, boxTop, boxLeft + messageBox.getMeasuredWidth(), boxTop + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim layer is also drawn over the target, so the target stays shaded inside the
        // circle. The library's GuideView clears the target's area so that it shows through
        // undimmed.
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        Rect rect = targetRect();
        float radius = Math.max(rect.width(), rect.height()) / 2f + dp(8);
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, circlePaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    /** Lays the guide over the activity's window. */
    public void show() {
        if (showing || !(getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /** Removes the guide and tells the listener. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    /** Settings of a GuideView. */
    public static class Builder {
        private final Context context;
        private View targetView;
        private String title;
        private String contentText;
        private int titleTextSize;
        private int contentTextSize;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** Only Gravity.auto exists: the box goes below the target, or above when there is no room. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /** Only DismissType.anywhere exists: any tap closes. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        /** Only PointerType.circle exists: a circle around the target. */
        public Builder setPointerType(PointerType pointerType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideListener = listener;
            return this;
        }

        public GuideView build() {
            GuideView view = new GuideView(context, targetView);
            view.setTitle(title);
            view.setContentText(contentText);
            if (titleTextSize > 0) {
                view.setTitleTextSize(titleTextSize);
            }
            if (contentTextSize > 0) {
                view.setContentTextSize(contentTextSize);
            }
            view.guideListener = guideListener;
            return view;
        }
    }
}
