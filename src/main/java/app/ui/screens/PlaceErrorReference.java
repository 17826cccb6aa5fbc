/*
 * Lets a NocInputFragment's place-error handling be passed around as a one-argument Kotlin
 * function. Calling invoke with an Exception calls showPlaceError on the receiver, cast to
 * NocInputFragment. getName, getOwner and getSignature describe the function by the name
 * onPlaceError.
 */
package app.ui.screens;

public final class PlaceErrorReference extends TypedFunctionReference<kotlin.Unit> implements kotlin.jvm.functions.Function1<Exception, kotlin.Unit> {
    public PlaceErrorReference(NocInputFragment nocInputFragment) {
        super(1, nocInputFragment);
    }

    @Override
    public final String getName() {
        return "onPlaceError";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NocInputFragment.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for one Exception parameter and a void return.
        return "onPlaceError(Ljava/lang/Exception;)V";
    }

    @Override
    public kotlin.Unit invoke(Exception exception) {
        // The exception is forwarded to logPlaceError, and kotlin.Unit.INSTANCE is always returned.
        p3.y.c.j.g(exception, "p1");
        ((NocInputFragment) this.receiver).showPlaceError(exception);
        return kotlin.Unit.INSTANCE;
    }
}
