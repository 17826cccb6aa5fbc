/*
 * Forwards clicks in an attachment list to one of the AttachmentAdapter callbacks onAddClick,
 * onDeleteClick or onCancelClick, chosen by type. Each callback gets the holder's adapter
 * position.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.AttachmentAdapter;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;

    public ViewHolderClickListener(int i, Object obj) {
        this.type = i;
        this.holder = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AttachmentAdapter.AttachmentViewHolder viewHolder = (AttachmentAdapter.AttachmentViewHolder) this.holder;
                // The position is read at click time, so it reflects moves since binding; it can
                // be RecyclerView.NO_POSITION (-1), which is passed on without a check.
                viewHolder.adapter.onAddClick.invoke(viewHolder.getAdapterPosition());
                return;
            }
            case 1: {
                AttachmentAdapter.AttachmentViewHolder viewHolder = (AttachmentAdapter.AttachmentViewHolder) this.holder;
                viewHolder.adapter.onDeleteClick.invoke(viewHolder.getAdapterPosition());
                return;
            }
            case 2: {
                AttachmentAdapter.AttachmentViewHolder viewHolder = (AttachmentAdapter.AttachmentViewHolder) this.holder;
                viewHolder.adapter.onCancelClick.invoke(viewHolder.getAdapterPosition());
                return;
            }
            default:
                // Only types 0, 1 and 2 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
