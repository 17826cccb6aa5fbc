package p3.a.a.a.g1.l;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.jetbrains.anko.IntentsKt;
import org.jetbrains.anko.Sdk27PropertiesKt;

/**
 * R8's name for a merged class that holds kotlinx.coroutines builders (launch, Job,
 * CoroutineScope, Job.cancel) and Anko helpers (browse, setTextColorResource,
 * setImageResource); the code calls these statically. The coroutine members hand on to
 * kotlinx.coroutines, the Anko members to the anko replacement in stubs/org/jetbrains/anko.
 */
public final class w0 {
    private w0() {
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch$default(scope, context, start, block, mask, null):
     * scope.launch(context, start) { block }. Mask bit 1 means the default context, bit 2 the
     * default start (Java cannot call the synthetic launch$default, so the defaults are applied
     * here).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job i0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                         Function2<?, ?, ?> block, int mask, Object marker) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                (Function2) block);
    }

    /** kotlinx.coroutines.JobKt.Job$default(parent, mask, null): Job(parent). */
    public static CompletableJob b(Job parent, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : parent);
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Job.DefaultImpls.cancel$default(job, cause, mask, null): job.cancel(cause). */
    public static void p(Job job, CancellationException cause, int mask, Object marker) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    /**
     * Anko's IntentsKt.browse$default(context, url, newTask, mask, null): mask bit 2 means the
     * default newTask (false).
     */
    public static boolean k(Context context, String url, boolean newTask, int mask) {
        return IntentsKt.browse(context, url, (mask & 2) == 0 && newTask);
    }

    /** Anko's Sdk27PropertiesKt.setTextColorResource(TextView, colorRes). */
    public static void u0(TextView textView, int colorRes) {
        Sdk27PropertiesKt.setTextColorResource(textView, colorRes);
    }

    /** Anko's Sdk27PropertiesKt.setImageResource(ImageView, drawableRes). */
    public static void t0(ImageView imageView, int drawableRes) {
        Sdk27PropertiesKt.setImageResource(imageView, drawableRes);
    }
}
