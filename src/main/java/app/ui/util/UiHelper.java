/*
 * Static one-line helpers for screens: building strings and StringBuilders, localized text and
 * hints through LocaleUtils, trimming, logging, map markers, dialog setup, Rx streams and small
 * parsing aids. Many take the object they act on plus a label string and pass that pair to j.c or
 * j.g before acting, so callers supply the label with the value. The class has no fields, so calls
 * share no state; only the label helpers in the lower block reach LocaleUtils.INSTANCE. Several
 * lower methods delegate to upper ones, so changing an upper method also changes those callers.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.PermitLicenseActivity;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.screens.OtherEmiratesTradeLicenseFragment;
import app.viewmodel.FineEnquiryViewModel;

import androidx.appcompat.app.AppCompatActivity;
import d4.v.w;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import p3.y.c.j;

import unnamed.TradeLicenseClickHandler;

import kotlinx.coroutines.CoroutineScope;

public class UiHelper {

    /**
     * A missing key yields the fallback str2, which is then normalized like any value that was
     * found.
     */
    public static String optStringLocalized(JSONObject jSONObject, String str, String str2, String str3, ApiClient apiClient) {
        String value = jSONObject.optString(str, str2);
        j.c(value, str3);
        return apiClient.normalizeString(value);
    }

    public static StringBuilder charBuilder(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * The view only goes to j.c with its label; the returned builder starts empty and has no link
     * to the view.
     */
    public static StringBuilder emptyBuilder(MyTextViewRegular myTextViewRegular, String str) {
        j.c(myTextViewRegular, str);
        return new StringBuilder();
    }

    /**
     * Same as emptyBuilder, except the new builder already holds str2.
     */
    public static StringBuilder appendedBuilder(MyTextViewRegular myTextViewRegular, String str, String str2) {
        j.c(myTextViewRegular, str);
        return new StringBuilder().append(str2);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * For example, ("Item ", 3, " of") gives a builder holding "Item 3 of".
     */
    public static StringBuilder buildString(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder joinStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static com.bumptech.glide.request.BaseRequestOptions createRequestOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * Copies qVar into a new builder and merges qVar2 over it: set fields of qVar2 replace those
     * of qVar, and repeated fields are appended. buildPartial skips the required-field check that
     * build makes, so an incomplete Type comes back instead of an exception.
     */
    public static ProtoBuf.Type mergeFrom(ProtoBuf.Type qVar, ProtoBuf.Type qVar2) {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(qVar);
        builder.mergeFrom(qVar2);
        return builder.buildPartial();
    }

    /**
     * Appends str, stores the builder's whole text under key str2 (overwriting any earlier value),
     * then returns a new builder starting with str3. For example, builder "a", str "b", key "k"
     * and str3 "c" put "ab" under k and return a builder holding "c".
     */
    public static StringBuilder appendAndStore(StringBuilder builder, String str, HashMap hashMap, String str2, String str3) {
        builder.append(str);
        hashMap.put(str2, builder.toString());
        return new StringBuilder().append(str3);
    }

    /**
     * Appends the parser's position description and then str to sb, and returns all of sb's text,
     * including anything it held before.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Same steps and result as appendAndStore.
     */
    public static StringBuilder appendAndStoreCopy(StringBuilder builder, String str, HashMap hashMap, String str2, String str3) {
        builder.append(str);
        hashMap.put(str2, builder.toString());
        return new StringBuilder().append(str3);
    }

    /**
     * Parses an {@link IObjectWrapper} from a Parcel.
     * @param parcel The parcel containing the object wrapper.
     * @return The object wrapper.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder is already read, and the parcel is recycled here, so the caller must not read
        // or reuse it afterwards.
        parcel.recycle();
        return wrap;
    }

    /**
     * obj is passed to w.i3; the returned map is always new and empty, whatever obj is.
     */
    public static HashMap emptyMapFor(Object obj) {
        w.i3(obj);
        return new HashMap();
    }

    /**
     * Only tvMessageChoose gets the text and visibility; productName is only passed to j.g with
     * str2.
     */
    public static void copyTextAndVisibility(MyTextViewRegular tvMessageChoose,
                                             String str,
                                             MyTextViewRegular productName,
                                             String str2,
                                             String str3,
                                             int visibility) {
        j.c(tvMessageChoose, str);
        j.g(productName, str2);
        tvMessageChoose.setText(str3);
        tvMessageChoose.setVisibility(visibility);
    }

    /**
     * The returned scope belongs to the view model, so work launched in it is cancelled when the
     * view model is cleared. The context and the JSON object are only passed to j.g.
     */
    public static CoroutineScope lifecycleScope(Context context,
                                    String str,
                                    JSONObject str1,
                                    String str2,
                                    FineEnquiryViewModel fineEnquiryViewModel) {
        j.g(context, str);
        j.g(str1, str2);
        return androidx.lifecycle.ViewModelKt.getViewModelScope(fineEnquiryViewModel);
    }

    /**
     * Length after StringsKt.trim, which drops leading and trailing whitespace; for example, "  ab
     * " gives 2.
     */
    public static int trimmedLength(String str) {
        CharSequence charSequenceS = StringsKt.trim(str);
        return charSequenceS.toString().length();
    }

    /**
     * Shows only the last name element, not the path; for example, a file dir/photo.jpg shows
     * photo.jpg.
     */
    public static void setFileName(MyTextViewRegular tvsignInImage, String str, File file) {
        j.c(tvsignInImage, str);
        tvsignInImage.setText(file.getName());
    }

    /**
     * color is an ARGB int, so 0 gives a fully transparent window background.
     */
    public static void applyDialogStyle(int color, Window window, Dialog dialog, int layoutResId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setContentView(layoutResId);
    }

    /**
     * capacity only presizes the builder; for example, (16, "row", 4) gives "row4".
     */
    public static String buildIndexed(int capacity, String str, int i) {
        return new StringBuilder(capacity).append(str).append(i).toString();
    }

    public static void setTrimmedText(String str, MyTextViewRegular myTextViewRegular) {
        myTextViewRegular.setText(StringsKt.trim(str).toString());
    }

    public static String concatThree(int capacity, String str, String str2, String str3) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3)
                .toString();
    }

    /**
     * Subscribes to source at once with a TradeLicenseClickHandler for id and fragment, and adds
     * the Disposable to disposables, so clearing that container ends the subscription. If the
     * container is already disposed, the new subscription is disposed immediately.
     */
    public static void dispatchEvent(int id, OtherEmiratesTradeLicenseFragment fragment,
                                     Observable source, io.reactivex.disposables.CompositeDisposable disposables) {
        disposables.add(source.subscribe(
                new TradeLicenseClickHandler<>(
                        id,
                        fragment)));
    }

    /**
     * The message is str followed by the exception's toString, so no stack trace is logged; str2
     * is the tag.
     */
    public static void logDebugException(String str, Exception exc, String str2) {
        Log.d(str2, str + exc);
    }

    public static void logDebugThrowable(String str, Throwable th, String str2) {
        Log.d(str2, str + th);
    }

    /**
     * For example, ("(", 3, ",", 4, ")") gives "(3,4)".
     */
    public static String concatFive(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    /**
     * Starting from a string literal makes + concatenate. c + i alone would be int addition, so
     * 'A' + 1 would give 66.
     */
    public static String charIntString(char c, int i) {
        return "" + c + i;
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatClass(String str, Class cls) {
        return str + cls;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    /**
     * Looks up resource i in the device-locale language through localeUtils, using the application
     * context rather than the activity.
     */
    public static void setLocalizedText(Activity activity, String str, LocaleUtils localeUtils, int i, MyTextViewRegular myTextViewRegular) {
        Context applicationContext = activity.getApplicationContext();
        j.c(applicationContext, str);
        myTextViewRegular.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    /**
     * With z true the new view is attached to viewGroup and inflate returns viewGroup itself. With
     * z false, viewGroup only supplies layout parameters and the new view is returned.
     */
    public static View inflateView(Activity activity, int i, ViewGroup viewGroup, boolean z, String str) {
        View inflate = LayoutInflater.from(activity).inflate(i, viewGroup, z);
        j.c(inflate, str);
        return inflate;
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends in argument order and returns nothing, so the caller keeps using the same builder.
     */
    public static void appendAll(StringBuilder builder, String str, String str2, String str3, String str4) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }

    /**
     * Same result as trimmedLength.
     */
    public static int trimmedStringLength(String valueOf) {
        String obj = StringsKt.trim(valueOf).toString();
        return obj.length();
    }

    /**
     * MarkerOptions setters change and return the same object, so the caller's markerOptions also
     * ends up with this icon and draggable flag.
     */
    public static void addDraggableMarker(MarkerOptions markerOptions, BitmapDescriptor icon, boolean draggable, GoogleMap googleMap) {
        googleMap.addMarker(markerOptions.icon(icon).draggable(draggable));
    }

    public static MarkerOptions markerAt(LatLng latLng) {
        return new MarkerOptions().position(latLng);
    }

    /**
     * sb keeps the appended str, and markerOptions is changed in place and also returned.
     */
    public static MarkerOptions setSnippet(StringBuilder sb, String str, MarkerOptions markerOptions) {
        sb.append(str);
        return markerOptions.snippet(sb.toString());
    }

    /**
     * Same lookup as setLocalizedText, but the string becomes the field's hint instead of its
     * text.
     */
    public static void setLocalizedHint(AppCompatActivity appCompatActivity, String str, LocaleUtils localeUtils, int i, MyEditTextRegular myEditTextRegular) {
        Context applicationContext = appCompatActivity.getApplicationContext();
        j.c(applicationContext, str);
        myEditTextRegular.setHint(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    /**
     * Same lookup as setLocalizedText; the variants below differ only in the activity type they
     * accept.
     */
    public static void setCompatActivityText(AppCompatActivity appCompatActivity, String str, LocaleUtils localeUtils, int i, MyTextViewRegular myTextViewRegular) {
        Context applicationContext = appCompatActivity.getApplicationContext();
        j.c(applicationContext, str);
        myTextViewRegular.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    public static void setDashboardText(DashboardActivity dashboardActivity, String str, LocaleUtils localeUtils, int i, MyTextViewRegular myTextViewRegular) {
        Context applicationContext = dashboardActivity.getApplicationContext();
        j.c(applicationContext, str);
        myTextViewRegular.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    public static String concatTwoPairs(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    /**
     * The result is the language code from localeUtils with surrounding whitespace removed.
     */
    public static String trimmedResourceText(LocaleUtils localeUtils) {
        CharSequence charSequenceS = StringsKt.trim(localeUtils.getLanguageCode());
        return charSequenceS.toString();
    }

    public static String concatTriple(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Only passes each argument, with its label, to j.g and does nothing else.
     */
    public static void requireArgs(Activity activity, String str, ArrayList arrayList, String str2, Function1 function, String str3) {
        j.g(activity, str);
        j.g(arrayList, str2);
        j.g(function, str3);
    }

    public static void setTextAndVisibility(TextView textView, String str, String str2, int i) {
        j.g(textView, str);
        textView.setText(str2);
        textView.setVisibility(i);
    }

    public static void setEnterOtpText(EnterOtpActivity enterOtpActivity, String str, LocaleUtils localeUtils, int i, MyTextViewRegular myTextViewRegular) {
        Context applicationContext = enterOtpActivity.getApplicationContext();
        j.c(applicationContext, str);
        myTextViewRegular.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    public static void setFineEnquiryText(FineEnquiryActivity fineEnquiryActivity, String str, LocaleUtils localeUtils, int i, MyTextViewRegular myTextViewRegular) {
        Context applicationContext = fineEnquiryActivity.getApplicationContext();
        j.c(applicationContext, str);
        myTextViewRegular.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    /**
     * Unlike setLocalizedText, this returns the string; it is also passed with str2 to j.g before
     * returning.
     */
    public static String getLocalizedString(AppCompatActivity appCompatActivity, String str, LocaleUtils localeUtils, int i, String str2) {
        Context applicationContext = appCompatActivity.getApplicationContext();
        j.c(applicationContext, str);
        String stringForDeviceLocale = localeUtils.getStringForDeviceLocale(applicationContext, i);
        j.g(stringForDeviceLocale, str2);
        return stringForDeviceLocale;
    }

    /**
     * Returning the Marker gives the caller a handle to the marker the map added.
     */
    public static Marker addMarkerAndReturn(MarkerOptions markerOptions, BitmapDescriptor icon, boolean draggable, GoogleMap googleMap) {
        return googleMap.addMarker(markerOptions.icon(icon).draggable(draggable));
    }

    /**
     * Shifts y by offset, scales it, then adds height; for example, y 50, offset 10, scale 2 and
     * height 5 give (50-10)*2+5 = 85.
     */
    public static float scaleOffset(float y, float offset, float scale, float height) {
        return (y - offset) * scale + height;
    }

    /**
     * Appends a space, then the view, its adapter, layout manager and context, each through
     * toString, and returns sb's full text. A missing adapter shows as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static void logDebugPair(String str, String str2, String str3) {
        Log.d(str3, str + str2);
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Lowercasing follows the given locale, so with a Turkish locale "I" becomes a dotless "ı". An
     * existing value under str3 is overwritten.
     */
    public static void lowerCaseAndPut(String str, Locale locale, String str2, HashMap hashMap, String str3) {
        String languageRef = str.toLowerCase(locale);
        j.e(languageRef, str2);
        hashMap.put(str3, languageRef);
    }

    /**
     * Appends the reader's current JSON path, in the form $.items[0].name, and returns all of sb's
     * text.
     */
    public static String appendResult(com.squareup.moshi.JsonReader qVar, StringBuilder sb) {
        sb.append(qVar.getPath());
        return sb.toString();
    }

    /**
     * String.valueOf turns a null Editable into the text "null", which is then trimmed and
     * returned.
     */
    public static String getEditTextTrimmed(MyEditTextRegular myEditTextRegular, String str) {
        j.c(myEditTextRegular, str);
        String valueOf = String.valueOf(myEditTextRegular.getText());
        return StringsKt.trim(valueOf).toString();
    }

    /**
     * Only the throwable's localized message is appended; a null message appears as "null". sb
     * keeps the appended text.
     */
    public static void logErrorMessage(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getLocalizedMessage());
        Log.e(str, sb.toString());
    }

    /**
     * The boxed Boolean from flag.get is unboxed on return.
     */
    public static boolean isFlagSet(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField flag, int flags, String str) {
        Boolean value = flag.get(flags);
        j.c(value, str);
        return value;
    }

    public static String getTextString(MyTextViewRegular myTextViewRegular, String str) {
        j.c(myTextViewRegular, str);
        return myTextViewRegular.getText().toString();
    }

    public static void logErrorBuilder(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.e(str2, sb.toString());
    }

    /**
     * Returns the device-locale string for resource i instead of setting it on a view.
     */
    public static String getPermitText(PermitLicenseActivity activity, String str, LocaleUtils localeUtils,
                                       int i) {
        Context applicationContext = activity.getApplicationContext();
        j.c(applicationContext, str);

        return localeUtils.getStringForDeviceLocale(applicationContext, i);
    }

    public static String appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    // ---- The same helpers under the names other callers use ----

    public static StringBuilder newStringBuilder(String str) {
        return newBuilder(str);
    }

    /** An empty builder for text that goes into the given view (the label names the view). */
    public static StringBuilder checkedStringBuilder(TextView textView, String str) {
        j.c(textView, str);
        return new StringBuilder();
    }

    /**
     * Accepts any TextView, so it also works for views that are not MyTextViewRegular.
     */
    public static void setLocalizedTextCompat(Activity activity, String str, LocaleUtils localeUtils, int i, TextView textView) {
        Context applicationContext = activity.getApplicationContext();
        j.c(applicationContext, str);
        textView.setText(localeUtils.getStringForDeviceLocale(applicationContext, i));
    }

    /** Sets a view's text to the string resId in the app's chosen language. */
    public static void setLocalizedLabel(Context context, TextView textView, int resId) {
        // Reads through LocaleUtils.INSTANCE, unlike the methods that take a LocaleUtils argument.
        textView.setText(LocaleUtils.INSTANCE.getStringForDeviceLocale(context.getApplicationContext(), resId));
    }

    /** A section title; filled like a label. */
    public static void setLocalizedTitle(Context context, TextView textView, int resId) {
        setLocalizedLabel(context, textView, resId);
    }

    /** A field's placeholder label; filled like a label. */
    public static void setPlaceholderText(Context context, TextView textView, int resId) {
        setLocalizedLabel(context, textView, resId);
    }

    /** Puts the localized string in as the view's hint rather than its text. */
    public static void setPlaceholderHint(Context context, TextView textView, int resId) {
        textView.setHint(LocaleUtils.INSTANCE.getStringForDeviceLocale(context.getApplicationContext(), resId));
    }

    public static void showFileName(MyTextViewRegular textView, String str, File file) {
        setFileName(textView, str, file);
    }

    public static void setupDialogWindow(int color, Window window, Dialog dialog, int layoutResId) {
        applyDialogStyle(color, window, dialog, layoutResId);
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Throttle-ready click stream of the view (RxBinding). */
    public static Observable<Object> clicks(View view) {
        return w.y(view);
    }

    /** Text-change event stream of the view; the first item is the current text (RxBinding). */
    public static Observable<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> textChanges(TextView textView) {
        return com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(textView);
    }

    public static void runOnUiThread(Activity activity, Runnable runnable) {
        // Runs the runnable at once if already on the UI thread; otherwise it is posted to that
        // thread.
        activity.runOnUiThread(runnable);
    }

    /** Like addDraggableMarker, returning the marker the map created. */
    public static Marker addMarkerWithIcon(MarkerOptions markerOptions, BitmapDescriptor icon, boolean draggable, GoogleMap googleMap) {
        return addMarkerAndReturn(markerOptions, icon, draggable, googleMap);
    }
}
