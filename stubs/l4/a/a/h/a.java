package l4.a.a.h;

import android.app.Activity;
import android.content.Context;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * R8's name for anko's org.jetbrains.anko.internals.AnkoInternals; the code calls
 * internalStartActivity statically. It hands on to the anko replacement in stubs/.
 */
public final class a {
    private a() {
    }

    /** AnkoInternals.internalStartActivity(Context, Class, Pair[]) */
    @SuppressWarnings("unchecked")
    public static void a(Context context, Class<?> activity, Pair<String, ?>[] params) {
        AnkoInternals.INSTANCE.internalStartActivity(context, (Class<? extends Activity>) activity,
                params == null ? new Pair[0] : params);
    }
}
