package app.ui;

public final class BackPressedAction extends p3.y.c.k implements p3.y.b.a<p3.r> {
    public final ActivityHolder parent;

    public BackPressedAction(ActivityHolder activityHolder) {
        super(0);
        this.parent = activityHolder;
    }

    @Override
    public p3.r invoke() {
        // Delegates to the held activity's back handling when invoked.
        this.parent.activity.onBackPressed();
        return p3.r.a;
    }
}
