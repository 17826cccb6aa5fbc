/*
 * Full-screen image pager. The factory stores a list of image strings, a start position and a list
 * of file paths in the fragment's arguments, and onCreateView reads them back to fill a horizontal
 * ViewPager2 through EnlargedImageAdapter. The activity captured in onAttach must be set before
 * the view is created, since the adapter is built with it. Missing lists become empty lists, and a
 * missing position becomes 0.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.quasarex.R;

import java.util.ArrayList;

import app.ResourceIds;
import app.ui.adapter.EnlargedImageAdapter;

public final class EnlargedImageFragment extends Fragment {
    /**
     * Single shared factory; its constructor takes a marker argument that it does not use.
     */
    public static final EnlargedImageFragment.EnlargedImageFactory factory = new EnlargedImageFragment.EnlargedImageFactory(null);
    /**
     * Set in onAttach by casting the context, so attaching to a context that is not an Activity
     * throws ClassCastException.
     */
    public Activity activity;
    /**
     * Root view kept for the pager lookups; it is assigned in onCreateView before any of them.
     */
    public View vi;

    public static final class EnlargedImageFactory {
        public EnlargedImageFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * arrayImages is null-checked and must be non-null; arrayImageFilePaths may be null and
         * then reads back as an empty list. The keys here must match those read in onCreateView.
         */
        public final EnlargedImageFragment newInstance(ArrayList<String> arrayImages, int curPos, ArrayList<String> arrayImageFilePaths) {
            p3.y.c.j.g(arrayImages, "arrayImages");
            EnlargedImageFragment navFragment = new EnlargedImageFragment();
            navFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{
                    new kotlin.Pair<>("ArrayImages", arrayImages),
                    new kotlin.Pair<>("CurPos", Integer.valueOf(curPos)),
                    new kotlin.Pair<>("ArrayImageFilePaths", arrayImageFilePaths)}));
            return navFragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        p3.y.c.j.g(context, "context");
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3.y.c.j.g(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_enlarged_image, container, false);
        // Setting a click listener makes the root view clickable, so touches on empty areas are
        // consumed by it instead of reaching views beneath the fragment.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        p3.y.c.j.c(view, "view");
        this.vi = view;
        Bundle it = getArguments();
        ArrayList<String> arrayImages = it != null ? it.getStringArrayList("ArrayImages") : null;
        if (arrayImages == null) {
            arrayImages = new ArrayList<>();
        }
        Bundle it2 = getArguments();
        ArrayList<String> arrayImageFilePath = it2 != null ? it2.getStringArrayList("ArrayImageFilePaths") : null;
        if (arrayImageFilePath == null) {
            arrayImageFilePath = new ArrayList<>();
        }
        Bundle it3 = getArguments();
        // getInt returns 0 when the key is absent, the same value as no arguments at all.
        int curPos = it3 != null ? it3.getInt("CurPos") : 0;
        View view2 = this.vi;
        if (view2 != null) {
            ViewPager2 viewPager2 = (ViewPager2) view2.findViewById(ResourceIds.viewPagerImages);
            p3.y.c.j.c(viewPager2, "vi.viewPagerImages");
            // 0 is ViewPager2.ORIENTATION_HORIZONTAL, so pages swipe left and right.
            viewPager2.setOrientation(0);
            View view3 = this.vi;
            if (view3 != null) {
                ViewPager2 viewPager22 = (ViewPager2) view3.findViewById(ResourceIds.viewPagerImages);
                p3.y.c.j.c(viewPager22, "vi.viewPagerImages");
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    viewPager22.setAdapter(new EnlargedImageAdapter(activity2, arrayImages, arrayImageFilePath));
                    // Page 0 is already the pager's default, so the position is only set for
                    // values above 0.
                    if (curPos > 0) {
                        View view4 = this.vi;
                        if (view4 != null) {
                            ViewPager2 viewPager23 = (ViewPager2) view4.findViewById(ResourceIds.viewPagerImages);
                            p3.y.c.j.c(viewPager23, "vi.viewPagerImages");
                            viewPager23.setCurrentItem(curPos);
                        } else {
                            p3.y.c.j.m("vi");
                            throw null;
                        }
                    }
                } else {
                    // A null activity, as before onAttach has run, ends with a thrown exception
                    // instead of a view.
                    p3.y.c.j.m("act");
                    throw null;
                }
            } else {
                p3.y.c.j.m("vi");
                throw null;
            }
        } else {
            p3.y.c.j.m("vi");
            throw null;
        }
        return view;
    }

    /**
     * Only the super call runs, so vi and activity keep their values after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
