package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ResourceIds;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.R;

import p3.y.c.j;

/**
 *  An adapter for the Google Map to customize the info window.
 *
 * @param context the context for the adapter.
 *
 */
public final class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public Context context;

    public MapInfoWindowAdapter(Context context) {
        j.g(context, "context");

        this.context = context;
    }

    /**
     * Returns null so the default info window is used.
     *
     * @param marker the marker for which the info window is to be displayed.
     * @return null to use the default info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default Maps info-window frame and makes Maps call
        // getInfoContents for the inner view.
        return null;
    }

    /**
     * Returns a view to be used as the info window.
     *
     * @param marker the marker for which the info window is to be displayed.
     * @return a view to be used as the info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on every call, with no parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.content_map_info_window, null);
        j.c(view, "view");

        TextView textView = view.findViewById(ResourceIds.txtPlaceTitle);
        j.c(textView, "view.txtPlaceTitle");

        // A null marker, title or snippet is shown as empty text rather than null.
        String str = "";
        String title = marker != null ? marker.getTitle() : null;
        if (title == null) {
            title = str;
        }
        textView.setText(title);

        TextView textView2 = view.findViewById(ResourceIds.txtPlaceDesc);
        j.c(textView2, "view.txtPlaceDesc");

        String snippet = marker != null ? marker.getSnippet() : null;
        if (snippet == null) {
            snippet = str;
        }
        textView2.setText(snippet);

        TextView textView3 = view.findViewById(ResourceIds.txtPlaceDesc);
        j.c(textView3, "view.txtPlaceDesc");
        String snippet2 = marker != null ? marker.getSnippet() : null;
        if (snippet2 != null) {
            str = snippet2;
        }
        // The description is GONE (8) when the snippet is null or empty, leaving only the title.
        // Otherwise it is VISIBLE.
        textView3.setVisibility(str.length() > 0 ? 0 : 8);
        return view;
    }

}
