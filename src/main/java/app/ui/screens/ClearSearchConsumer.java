/*
 * Rx consumer that ignores the emitted value and, on each emission, empties the etSearch field of
 * the toolbar held by the given RoadComplaintTypeFragment and hides its imgClearSearch image.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;

import com.quasarex.view.customViews.MyEditTextRegular;

import app.ResourceIds;
import io.reactivex.functions.Consumer;

public final class ClearSearchConsumer<T> implements Consumer<Object> {
    public final RoadComplaintTypeFragment toolbarHolder;

    @Override
    public final void accept(Object value) {
        // The toolbar is fetched again through getToolbar on every call, so each emission acts on
        // the fragment's current toolbar.
        View findViewById = RoadComplaintTypeFragment.getToolbar(toolbarHolder).findViewById(ResourceIds.etSearch);
        ((MyEditTextRegular) findViewById).setText("");
        ImageView imageView = (ImageView) RoadComplaintTypeFragment.getToolbar(toolbarHolder).findViewById(ResourceIds.imgClearSearch);
        imageView.setVisibility(8);
    }

    public ClearSearchConsumer(RoadComplaintTypeFragment roadComplaintTypeFragment) {
        this.toolbarHolder = roadComplaintTypeFragment;
    }
}
