// Small replacement for the expansionpanel library (com.github.florent37.expansionpanel), written
// for this project.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * The clickable head of a panel: a tap toggles its ExpansionLayout, and its indicator view turns
 * 180 degrees while expanded. Layout attributes app:expansion_layout and app:expansion_headerIndicator
 * name the two views by id; without the first, the next ExpansionLayout among the siblings is used.
 */
public class ExpansionHeader extends FrameLayout {

    private int expansionLayoutId;
    private int headerIndicatorId;
    private ExpansionLayout expansionLayout;
    private View headerIndicator;

    private final ExpansionLayout.Listener indicatorUpdater = (layout, expanded) -> updateIndicator(expanded);

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            expansionLayoutId = attrs.getAttributeResourceValue(ExpansionLayout.APP_NS, "expansion_layout", 0);
            headerIndicatorId = attrs.getAttributeResourceValue(ExpansionLayout.APP_NS, "expansion_headerIndicator", 0);
        }
        setOnClickListener(v -> {
            if (expansionLayout != null) {
                // The library animates the opening and closing, but this stub's ExpansionLayout
                // ignores the animated flag and switches its children's visibility at once.
                expansionLayout.toggle(true);
            }
        });
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        if (expansionLayout != null) {
            expansionLayout.removeListener(indicatorUpdater);
        }
        expansionLayout = layout;
        if (layout != null) {
            layout.addListener(indicatorUpdater);
            updateIndicator(layout.isExpanded());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerIndicatorId != 0) {
            headerIndicator = findViewById(headerIndicatorId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (expansionLayout == null) {
            setExpansionLayout(findLayout());
        }
    }

    private ExpansionLayout findLayout() {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) parent;
        if (expansionLayoutId != 0) {
            View view = group.findViewById(expansionLayoutId);
            if (view instanceof ExpansionLayout) {
                return (ExpansionLayout) view;
            }
        }
        for (int i = group.indexOfChild(this) + 1; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ExpansionLayout) {
                return (ExpansionLayout) group.getChildAt(i);
            }
        }
        return null;
    }

    private void updateIndicator(boolean expanded) {
        if (headerIndicator != null) {
            headerIndicator.setRotation(expanded ? 180f : 0f);
        }
    }
}
