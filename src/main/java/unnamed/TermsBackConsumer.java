/*
 * RxJava consumer that calls onBackPressed on its TermsActivity for every emitted item and ignores
 * the item itself. Modes 0 and 1 behave the same; any other mode throws a NullPointerException.
 */
package unnamed;

import com.quasarex.view.TermsActivity;

public final class TermsBackConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    /**
     * Cast to TermsActivity on each call.
     */
    public final Object activity;
    // Selects which of the merged handlers this instance runs
    public final int mode;

    public TermsBackConsumer(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((TermsActivity) this.activity).onBackPressed();
                return;
            } else {
                throw null;
            }
        }
        ((TermsActivity) this.activity).onBackPressed();
    }
}
