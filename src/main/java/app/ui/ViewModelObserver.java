/*
 * Observer of a request's attachment URI list. A null or empty list hides the attachment label and
 * the list. Any other list is bound to a new AttachmentAdapter2, whose click action is built from
 * this observer and the same list.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.adapter.AttachmentAdapter2;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver<T> implements Observer<T> {
   public final MyRequestDetailActivity activity;

    public ViewModelObserver(MyRequestDetailActivity act){
     activity=act;
    }


    @Override
    public void onChanged(T t) {
        List<Uri> uris=(List<Uri>)t;
        if(uris==null || uris.isEmpty()){
            MyTextViewRegular txtAttachments= (MyTextViewRegular) activity.findViewById(ResourceIds.txtAttachments);
            Intrinsics.checkExpressionValueIsNotNull(txtAttachments, "txtAttachments");
            txtAttachments.setVisibility(View.GONE);
            RecyclerView rvAttachments = (RecyclerView) activity.findViewById(ResourceIds.rvAttachments);
            Intrinsics.checkExpressionValueIsNotNull(rvAttachments, "rvAttachments");
            rvAttachments.setVisibility(View.GONE);
            return;
        }
        // The same object is cast again to ArrayList for the adapter, so uris and uriStrings are
        // one list, and a List of another kind throws ClassCastException here.
        ArrayList uriStrings = (ArrayList) t;
        AttachmentAdapter2 adapter= new AttachmentAdapter2(activity, uriStrings, new AttachmentClickAction(this ,uris,uriStrings));
        RecyclerView rvAttachments2 = (RecyclerView) activity.findViewById(ResourceIds.rvAttachments);
        Intrinsics.checkExpressionValueIsNotNull(rvAttachments2, "rvAttachments");
        // Each change installs a fresh adapter, replacing the previous one.
        rvAttachments2.setAdapter( adapter);

    }
}
