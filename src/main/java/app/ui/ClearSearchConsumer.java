/*
 * Rx consumer that resets the search bar whenever its source emits, ignoring the emitted value. It
 * hides the clear icon (visibility 8 is View.GONE) and empties the search field, both looked up
 * inside the activity's toolbar.
 */
package app.ui;

import android.widget.ImageView;

import app.ResourceIds;
import com.quasarex.view.SearchActivity;
import com.quasarex.view.customViews.MyEditTextRegular;

import io.reactivex.functions.Consumer;

public final class ClearSearchConsumer<T> implements Consumer<Object> {
    public final SearchActivity activity;

    public ClearSearchConsumer(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        ImageView imageView = (ImageView) activity.findViewById(ResourceIds.toolbar).findViewById(ResourceIds.imgClearSearch);
        imageView.setVisibility(8);
        ((MyEditTextRegular) activity.findViewById(ResourceIds.toolbar).findViewById(ResourceIds.etSearch)).setText("");
    }
}
