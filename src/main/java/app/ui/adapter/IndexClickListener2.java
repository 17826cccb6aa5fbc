/*
 * On a click, calls the owning AttachmentAdapter2's getOnClickEnlargeImage() callback with the
 * index fixed at construction, and ignores the clicked view.
 */
package app.ui.adapter;

import android.view.View;

public final class IndexClickListener2 implements View.OnClickListener {
    public final AttachmentAdapter2 owner;
    public final int index;

    public IndexClickListener2(AttachmentAdapter2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        owner.getOnClickEnlargeImage().invoke(index);
    }
}
