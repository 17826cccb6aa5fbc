/*
 * RecyclerView decoration that adds startOffset before the first item and endOffset after the
 * last, on the leading and trailing sides. Left and right are swapped when the locale is detected
 * as Arabic.
 */
package app.places;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RtlEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public Boolean isRtl;
    public final int startOffset;
    public final int endOffset;

    // Bits 1 and 2 of mask make the start and end offsets fall back to 0.
    public RtlEdgeSpacingDecoration(int startOffset, int endOffset, int mask) {
        // E.g. offsets 16 and 24 with mask 2 give start 16 and end 0; mask 3 zeroes both.
        int start = (mask & 1) != 0 ? 0 : startOffset;
        int end = (mask & 2) != 0 ? 0 : endOffset;
        this.startOffset = start;
        this.endOffset = end;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        if (this.isRtl == null) {
            // Read once per decoration and cached, so a later locale change is not picked up by
            // this instance.
            this.isRtl = LocaleUtils.INSTANCE.isArabicLocale();
        }
        RecyclerView recyclerView2 = recyclerView;
        int childAdapterPosition = recyclerView2.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            Boolean bool = this.isRtl;
            if (bool.booleanValue()) {
                // Offsets are added to the rect after super has set it, so a single-item list gets
                // both offsets.
                rect.right += this.startOffset;
            } else {
                rect.left += this.startOffset;
            }
        }
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        // The last item sits at itemCount - 1.
        if (childAdapterPosition == (adapter != null ? adapter.getItemCount() - 1 : -1)) {
            Boolean bool = this.isRtl;
            if (bool.booleanValue()) {
                rect.left += this.endOffset;
            } else {
                rect.right += this.endOffset;
            }
        }
    }
}
