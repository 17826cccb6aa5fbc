/*
 * Routes a click on a RepresentativeAdapter row to one of the adapter's callbacks, picked by the
 * kind given at construction. The callback gets the holder's adapter position as read at click
 * time.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.RepresentativeAdapter;

public final class AttachmentItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        RepresentativeAdapter.RepresentativeViewHolder representativeViewHolder;
        // Kinds 0 and 2 both end in onNewPermissionClick, and kind 1 calls onPermissionListClick.
        // Case 0 leaves the switch and runs the lines after it. Any other kind throws a
        // NullPointerException.
        switch (this.kind) {
            default: {
                throw null;
            }
            case 2: {
                representativeViewHolder = (RepresentativeAdapter.RepresentativeViewHolder)this.target;
                representativeViewHolder.getAdapter().onNewPermissionClick.invoke(representativeViewHolder.getAdapterPosition());
                return;
            }
            case 1: {
                representativeViewHolder = (RepresentativeAdapter.RepresentativeViewHolder)this.target;
                representativeViewHolder.getAdapter().onPermissionListClick.invoke(representativeViewHolder.getAdapterPosition());
                return;
            }
            case 0: 
        }
        representativeViewHolder = (RepresentativeAdapter.RepresentativeViewHolder)this.target;
        representativeViewHolder.getAdapter().onNewPermissionClick.invoke(representativeViewHolder.getAdapterPosition());
    }

    /**
     * The target must be a RepresentativeViewHolder. It is cast only when a click arrives, so a
     * wrong type fails then and not here.
     */
    public AttachmentItemClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
