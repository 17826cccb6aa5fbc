package app.viewmodel;

import d4.q.t;
import p3.y.b.a;
import p3.y.c.k;

public final class StringLiveDataFactory extends k implements a<t<String>> {
    public static final StringLiveDataFactory INSTANCE = new StringLiveDataFactory();

    public StringLiveDataFactory() {
        super(0);
    }

    @Override
    public t<String> invoke() {
        // Each call returns a new holder with no value set.
        return new t<>();
    }
}
