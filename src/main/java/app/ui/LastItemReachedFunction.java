package app.ui;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.MyComlaintsActivity;

/**
 * Function-reference wrapper that forwards an int and a ProgressWheel to
 * MyComlaintsActivity.loadMoreRequests on the bound activity. getName and x describe that target.
 */
public final class LastItemReachedFunction extends p3.y.c.h implements p3.y.b.p<Integer, ProgressWheel, p3.r> {
    public LastItemReachedFunction(MyComlaintsActivity myComlaintsActivity) {
        super(2, myComlaintsActivity);
    }

    @Override
    public final String getName() {
        return "onLastItemReached";
    }

    @Override
    public final p3.a.f v() {
        return p3.y.c.y.a(MyComlaintsActivity.class);
    }

    @Override
    public final String x() {
        return "onLastItemReached(ILcom/pnikosis/materialishprogress/ProgressWheel;)V";
    }

    @Override
    public Object d(Object obj, Object obj2) {
        int right = ((Number)obj).intValue();
        ProgressWheel progressWheel = (ProgressWheel)obj2;

        // The ProgressWheel argument must not be null.
        p3.y.c.j.g(progressWheel, "p2");
        MyComlaintsActivity.loadMoreRequests((MyComlaintsActivity)this.g_2, right, progressWheel);
        return p3.r.a;
    }
}
