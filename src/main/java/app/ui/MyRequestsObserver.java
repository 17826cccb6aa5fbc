/*
 * Triggers the first complaints load when its LiveData reports true. It calls the shared
 * MyComplaintsLoadAction only while rvMyRequests has no adapter yet, so a later true does not
 * reload a list already shown. Null or false values do nothing.
 */
package app.ui;

import app.ResourceIds;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.view.MyComlaintsActivity;

public final class MyRequestsObserver<T> implements androidx.lifecycle.Observer {
    public final MyComlaintsActivity activity;
    public final MyComplaintsLoadAction loader;
    
    public MyRequestsObserver(MyComlaintsActivity activity, MyComplaintsLoadAction myComplaintsLoadAction) {
        this.activity = activity;
        this.loader = myComplaintsLoadAction;
    }

    @Override
    public void onChanged(Object obj) {
        MyComlaintsActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        
        if (bool != null && bool.booleanValue()) {
            AnimatedRecyclerView recyclerView = (AnimatedRecyclerView) activity.findViewById(ResourceIds.rvMyRequests);
            p3.y.c.j.c(recyclerView, "rvMyRequests");
            if (recyclerView.getAdapter() == null) {
                this.loader.loadComplaints();
            }
        }
    }
}
