package d4.v;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.squareup.moshi.Types;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dialog.MessageDialogs;
import app.places.LocaleUtils;
import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * R8's name for a class that merges library helpers (kotlin-stdlib, rxbinding2, moshi, the
 * google-direction and Fast Android Networking libraries, Compressor) with some of the app's
 * own small view helpers; the code calls these statically. The library members hand on to the
 * real library (or, where that library is not on the class path, do its work with the same
 * calls); the app's helpers (labels, error texts, input filters, the param map, the drawer
 * animation) are written out from what their callers expect.
 */
public final class w {

    /**
     * Fast Android Networking's ParseUtil.mParserFactory: the JSON parser factory that a caller
     * builds on first use (a GsonParserFactory) and then reuses.
     */
    public static Object a_4;

    private w() {
    }

    // ---------------------------------------------------------------- libraries

    /** rxbinding2: RxView.clicks(View) */
    public static Observable<Object> y(View view) {
        return RxView.clicks(view);
    }

    /** rxbinding2: RxTextView.textChangeEvents(TextView) */
    public static InitialValueObservable<TextViewTextChangeEvent> f3(TextView view) {
        return RxTextView.textChangeEvents(view);
    }

    /** kotlin: ResultKt.throwOnFailure(Object) */
    public static void i3(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin: ResultKt.createFailure(Throwable) */
    public static Object V(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin: LazyKt.lazy(Function0) */
    public static <T> Lazy<T> R1(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** kotlin: MapsKt.hashMapOf(Pair...) */
    @SafeVarargs
    public static <K, V> HashMap<K, V> k1(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    /** kotlin: MapsKt.mapCapacity(int) */
    public static int b2(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** kotlin: ArraysKt.toCollection(Object[], Collection) */
    public static <T, C extends Collection<? super T>> C j3(T[] elements, C destination) {
        return ArraysKt.toCollection(elements, destination);
    }

    /** kotlin: CollectionsKt.listOf(Object...) (its body: the array as a list, or emptyList()) */
    @SafeVarargs
    public static <T> List<T> U1(T... elements) {
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.<T>emptyList();
    }

    /** kotlin: CollectionsKt.throwIndexOverflow() */
    public static void h3() {
        CollectionsKt.throwIndexOverflow();
    }

    /** moshi: Types.newParameterizedType(Type, Type...) */
    public static ParameterizedType i2(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }

    /** Fast Android Networking: AndroidNetworking.initialize(Context) */
    public static void r1(Context context) {
        com.androidnetworking.AndroidNetworking.initialize(context);
    }

    /**
     * google-direction-library: DirectionConverter.createPolyline(Context, ArrayList, int, int),
     * handed on to the replacement in stubs/.
     */
    public static PolylineOptions a0(Context context, List<LatLng> points, int widthDp, int color) {
        return com.akexorcist.googledirection.util.DirectionConverter.createPolyline(context,
                points instanceof ArrayList ? (ArrayList<LatLng>) points : new ArrayList<>(points), widthDp, color);
    }

    /**
     * Compressor's ImageUtil.decodeSampledBitmapFromFile(File, int, int): decodes the image
     * scaled down by a power of two until it is no smaller than reqWidth x reqHeight, then turns
     * it upright by its EXIF orientation.
     */
    public static Bitmap d0(File imageFile, int reqWidth, int reqHeight) {
        String path = imageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int orientation = 0;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---------------------------------------------------------------- the app's helpers

    /** The string for the device locale, as the app's labels use it. */
    private static String localized(Context context, int resId) {
        return LocaleUtils.INSTANCE.getStringForDeviceLocale(context.getApplicationContext(), resId);
    }

    /** A form field's label: the localized string. Used for optional fields and titles. */
    public static void Q2(Context context, TextView label, int resId) {
        label.setText(localized(context, resId));
    }

    /**
     * A required form field's label: the localized string followed by a red asterisk, the same
     * mark the app's other forms add by hand.
     */
    public static void R2(Context context, TextView label, int resId) {
        label.setText(HtmlCompat.fromHtml(localized(context, resId) + " <font color=\"#ff0000\">*</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** A button's text: the localized string. */
    public static void P2(Context context, TextView button, int resId) {
        button.setText(localized(context, resId));
    }

    /** Shows a form error: the localized message, trimmed, in the error text, made visible. */
    public static void U2(TextView errorView, int resId) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(localized(errorView.getContext(), resId).trim());
    }

    /**
     * Shows a form error given as text (a server's message). An empty or missing message means
     * no error, so the error text is cleared and hidden.
     */
    public static void V2(TextView errorView, String message) {
        if (message == null || message.trim().isEmpty()) {
            l1(errorView);
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    /** Hides a form's error text: clears it and sets it GONE. */
    public static void l1(View errorView) {
        if (errorView instanceof TextView) {
            ((TextView) errorView).setText("");
        }
        errorView.setVisibility(View.GONE);
    }

    /**
     * Shows the app's general error dialog over the fragment's activity with the localized
     * message. Nothing is shown once the fragment has left its activity.
     */
    public static void S2(Object fragment, Activity activity, int resId) {
        if (!isShowing(fragment, activity)) {
            return;
        }
        MessageDialogs.instance.showGeneralError(activity, localized(activity, resId));
    }

    /** As S2, with the message given as text (a server's message); no message shows nothing. */
    public static void T2(Object fragment, Activity activity, String message) {
        if (!isShowing(fragment, activity)) {
            return;
        }
        if (message == null) {
            return;
        }
        MessageDialogs.instance.showGeneralError(activity, message);
    }

    private static boolean isShowing(Object fragment, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return !(fragment instanceof Fragment) || ((Fragment) fragment).isAdded();
    }

    /** An EditText's filters for a maximum length. */
    public static InputFilter[] x0(int maxLength) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    /** A password field's filters: no white space can be typed or pasted. */
    public static InputFilter[] T0() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source.charAt(i));
                    }
                }
                // null keeps the input as typed
                return kept;
            }
        }};
    }

    /**
     * The request params as a plain map for {@code new JSONObject(map)}: a copy of the entries
     * in their order (kotlin's MapsKt.toMap).
     */
    public static Map<Object, Object> n3(Map<?, ?> params) {
        @SuppressWarnings("unchecked")
        Map<Object, Object> source = (Map<Object, Object>) params;
        return MapsKt.toMap(source);
    }

    /** The drawer's expand animation step: the list's height follows the animated value. */
    public static void M1(View layout, ValueAnimator animation) {
        setAnimatedHeight(layout, animation);
    }

    /** The drawer's collapse animation step: the list's height follows the animated value. */
    public static void L1(View layout, ValueAnimator animation) {
        setAnimatedHeight(layout, animation);
    }

    private static void setAnimatedHeight(View layout, ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (!(value instanceof Integer)) {
            return;
        }
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = (Integer) value;
        layout.setLayoutParams(params);
    }
}
