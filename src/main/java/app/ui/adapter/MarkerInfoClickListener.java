/*
 * Handles a tap on a map marker's info window by passing the marker title and a string tag to the
 * owning CustomInfoWindowAdapter's listener as a start point.
 */
package app.ui.adapter;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

import java.util.List;

public final class MarkerInfoClickListener implements View.OnClickListener {
    public final CustomInfoWindowAdapter owner;
    /**
     * The element is read when the tap happens, not at construction, so a later value put into the
     * shared reference is still seen. The element must be a String or null, or the cast fails.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef tag;
    public final Marker marker;

    @Override
    public final void onClick(View view) {
        CustomInfoWindowAdapter.InfoWindowListener infoWindowListener = this.owner.clickListener;
        String title = this.marker.getTitle();
        p3.y.c.j.c(title, "marker.title");
        infoWindowListener.onStartFromSelected(title, (String) this.tag.element);
    }

    public MarkerInfoClickListener(CustomInfoWindowAdapter customInfoWindowAdapter, List list, kotlin.jvm.internal.Ref.ObjectRef tagRef, kotlin.jvm.internal.Ref.ObjectRef secondRef, kotlin.jvm.internal.Ref.ObjectRef thirdRef, Marker marker) {
        this.owner = customInfoWindowAdapter;
        this.tag = tagRef;
        this.marker = marker;
    }
}
