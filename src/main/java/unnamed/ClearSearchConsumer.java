/*
 * RxJava consumer that resets one address search on a PlaceSearchFragment whenever its stream
 * emits, ignoring the emitted item: mode 0 resets the source search and mode 1 the destination
 * search. Each reset drops the stored address, hides the matching clear icon and empties the
 * matching text field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quasarex.R;
import com.quasarex.view.customViews.MyEditTextRegular;

import app.ui.screens.PlaceSearchFragment;

public final class ClearSearchConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    // 0 clears the source search, 1 clears the destination search
    public final int mode;
    /**
     * The PlaceSearchFragment whose address field and views are reset.
     */
    public final Object owner;

    public ClearSearchConsumer(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        if (i != 0) {
            // Any mode other than 0 or 1 throws a NullPointerException.
            if (i != 1) {
                throw null;
            }
            PlaceSearchFragment fragment = (PlaceSearchFragment) this.owner;
            fragment.destinationAddress = null;
            View vi = fragment.rootView;
            ImageView imageView = (ImageView) vi.findViewById(R.id.imgClearSearchDestination);
            // 8 is View.GONE, so the clear icon also stops taking layout space.
            imageView.setVisibility(8);
            ((MyEditTextRegular) PlaceSearchFragment.Companion.viewOf((PlaceSearchFragment) this.owner).findViewById(R.id.etToValue)).setText("");
            return;
        }
        PlaceSearchFragment fragment = (PlaceSearchFragment) this.owner;
        fragment.sourceAddress = null;
        View vi = fragment.rootView;
        ImageView imageView = (ImageView) vi.findViewById(R.id.imgClearSearchSource);
        imageView.setVisibility(8);
        ((MyEditTextRegular) PlaceSearchFragment.Companion.viewOf((PlaceSearchFragment) this.owner).findViewById(R.id.etFromValue)).setText("");
    }
}
