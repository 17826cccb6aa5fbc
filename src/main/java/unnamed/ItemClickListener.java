/*
 * Forwards a click on a ComplaintImageAdapter item to the adapter callback chosen by kind: 0 add,
 * 1 delete, 2 enlarge. Each callback gets the position captured at construction.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.ComplaintImageAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The position is fixed when the listener is made. If items shift afterwards, it still reports
     * the old index.
     */
    public final int position;
    public final Object this$0;

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    throw null;
                }
                ((ComplaintImageAdapter)this.this$0).onClickEnlargeImage.invoke(this.position);
                return;
            }
            ((ComplaintImageAdapter)this.this$0).onClickDeleteImage.invoke(this.position);
            return;
        }
        ((ComplaintImageAdapter)this.this$0).onClickAddImage.invoke(this.position);
    }

    public ItemClickListener(int n, int n2, Object object) {
        this.kind = n;
        this.position = n2;
        this.this$0 = object;
    }
}
