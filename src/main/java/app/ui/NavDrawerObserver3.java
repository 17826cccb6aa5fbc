/*
 * Observer that fills three fixed navigation drawer entries (transport, road and other) from the
 * first three items of a category list. For each item in turn, the trimmed title goes into the
 * entry's text view, and the icon path, appended to a fixed prefix, is loaded with Glide into the
 * entry's image view. A null or empty list changes nothing. Any exception inside the try,
 * including one from a list of fewer than three items, is swallowed after the earlier entries are
 * already set.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.navigation.NavigationView;
import com.quasarex.model.NavDrawerMainCategoryModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NavDrawerObserver3<T> implements Observer<T> {
    public NavDrawerObserver3(DashboardActivity activity){
      this.activity=activity;
    }
    public final DashboardActivity activity;

    @Override
    public void onChanged(T t) {
        // The cast is unchecked and sits outside the try, so a value that is not a List throws
        // here and this observer does not catch it.
        List<NavDrawerMainCategoryModel> list = (List<NavDrawerMainCategoryModel>) t;
        if (list != null && !list.isEmpty()) {
            try{

                NavDrawerMainCategoryModel categoryModel=list.get(0);
                // The drawer is fetched again through getCachedView with the same
                // ResourceIds.navigationDrawer key before every view lookup.
                NavigationView navigationDrawer = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer, "navigationDrawer");
                MyTextViewRegular txtTransportDrawer = navigationDrawer.findViewById(ResourceIds.txtTransportDrawer);
                Intrinsics.checkExpressionValueIsNotNull(txtTransportDrawer, "navigationDrawer.txtTransportDrawer");
                String title=categoryModel.getTitle();
                // A null title clears the text; otherwise surrounding whitespace is trimmed, so "
                // Road " shows as "Road".
                txtTransportDrawer.setText(title !=null? StringsKt.trim((CharSequence) title).toString() : null);
                RequestBuilder<Drawable> load2=Glide.with(activity).load(
                        "https://app.transport.example/" + categoryModel.getImageIconPath());
                NavigationView navigationDrawer2 = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer2, "navigationDrawer");
                ImageView imgTransportDrawer= navigationDrawer2.findViewById(ResourceIds.imgTransportDrawer);
                // Glide.with(activity) ties the load to the activity, and the image arrives
                // asynchronously after the text is set.
                load2.into(imgTransportDrawer);

                 // With exactly one item, get(1) throws here, leaving the road and other entries
                 // unchanged.
                 categoryModel=list.get(1);
                NavigationView navigationDrawer3 = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer3, "navigationDrawer");
                MyTextViewRegular txtRoadDrawer= navigationDrawer3.findViewById(ResourceIds.txtRoadDrawer);
                Intrinsics.checkExpressionValueIsNotNull(txtRoadDrawer, "navigationDrawer.txtRoadDrawer");
                String title2=categoryModel.getTitle();
                txtRoadDrawer.setText(title2!=null? StringsKt.trim((CharSequence) title2).toString() :null );
                RequestBuilder<Drawable> load3=Glide.with(activity).load(
                        "https://app.transport.example/" + categoryModel.getImageIconPath());

                NavigationView navigationDrawer4 = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer4, "navigationDrawer");
                ImageView imgRoadDrawer= navigationDrawer4.findViewById(ResourceIds.imgRoadDrawer);
                load3.into(imgRoadDrawer);

                 // With two items the failure comes here instead; items after the third are never
                 // read.
                 categoryModel=list.get(2);
                NavigationView navigationDrawer5 = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer5, "navigationDrawer");
                MyTextViewRegular txtOtherDrawer= navigationDrawer5.findViewById(ResourceIds.txtOtherDrawer);
                Intrinsics.checkExpressionValueIsNotNull(txtOtherDrawer, "navigationDrawer.txtOtherDrawer");
                String title3=categoryModel.getTitle();
                txtOtherDrawer.setText(title3!=null? StringsKt.trim((CharSequence) title3).toString() :null );
                RequestBuilder<Drawable> load4=Glide.with(activity).load(
                        "https://app.transport.example/" + categoryModel.getImageIconPath());
                NavigationView navigationDrawer6 = (NavigationView) activity.getCachedView(ResourceIds.navigationDrawer);
                Intrinsics.checkExpressionValueIsNotNull(navigationDrawer6, "navigationDrawer");
                ImageView imgOtherDrawer= navigationDrawer6.findViewById(ResourceIds.imgOtherDrawer);
                load4.into(imgOtherDrawer);

            }catch (Exception exc){

            }

        }

    }
}
