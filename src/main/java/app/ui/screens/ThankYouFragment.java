/*
 * Confirmation screen shown after a registration or request. onAttach captures the host activity.
 * onCreateView inflates the layout and reads the trimmed "ResultNumber" and the "ComingFromType"
 * arguments. It then fills the title, a type-specific success message, the reference-number label
 * and value, and the OK label, and subscribes to throttled OK clicks. The activity and view fields
 * are read through checks that throw UninitializedPropertyAccessException when unset, so onAttach
 * must run before onCreateView or getHostActivity. Click subscriptions live in disposables, which
 * onDestroyView clears.
 */
package app.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("SetTextI18n")
public final class ThankYouFragment extends Fragment {
    /**
     * Trimmed reference number from the arguments, or "" when the argument or key is missing.
     */
    public String resultNumber = "";

    /**
     * Selects the success message. It is 0 when there are no arguments.
     */
    public int comingFromType;
    /**
     * Inflated root, assigned in onCreateView and used for every view lookup afterwards.
     */
    public View view;
    /**
     * Host activity captured in onAttach. It is read through getHostActivity or the inline null
     * checks.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    public static boolean sessionFlag = false;
    /**
     * Holds the OK-button subscription until onDestroyView.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Static accessor for the captured activity. It throws when called before onAttach has set it.
     */
    public static final androidx.appcompat.app.AppCompatActivity getHostActivity(ThankYouFragment thankYouFragment) {
        androidx.appcompat.app.AppCompatActivity mVar = thankYouFragment.activity;
        if (mVar != null) {
            return mVar;
        }

        Intrinsics.throwUninitializedPropertyAccessException("act");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // The context must be an AppCompatActivity, or the cast throws during attach.
        this.activity = (androidx.appcompat.app.AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_thank_you, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "inflater.inflate(R.layou…nk_you, container, false)");
        this.view = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }
        // A click listener makes the root clickable, so taps on empty parts of this screen are
        // consumed here and do not reach views behind it.
        inflated.setOnClickListener(NoOpClickListener.INSTANCE);
        Bundle arguments = getArguments();

        // Missing arguments or a missing key give null, which becomes "". Surrounding spaces are
        // trimmed, so " 12345 " becomes "12345".
        String string = arguments != null ? arguments.getString("ResultNumber") : null;

        resultNumber = string != null ? StringsKt.trim((CharSequence) string).toString() : "";


        Bundle arguments2 = getArguments();

        // getInt returns 0 for a missing key, and 0 falls to the default message below.
        this.comingFromType =  arguments2 != null ? arguments2.getInt("ComingFromType") : 0;

        View rootView = this.view;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }
        View btnOkView = (MyButtonRegular) rootView.findViewById(ResourceIds.btnOk);
        Intrinsics.checkExpressionValueIsNotNull(btnOkView, "vi.btnOk");
        // 0 is View.VISIBLE.
        btnOkView.setVisibility(0);
        View rootView1 = this.view;
        if (rootView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }
        MyTextViewRegular txtComplaintThankYou = (MyTextViewRegular) rootView1.findViewById(ResourceIds.txtComplaintThankYou);
        Intrinsics.checkExpressionValueIsNotNull(txtComplaintThankYou, "vi.txtComplaintThankYou");
        LocaleUtils locale = LocaleUtils.INSTANCE;
        androidx.appcompat.app.AppCompatActivity act = activity;
        if (act == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        // Sets the localized thank-you title through the shared UiHelper, using the activity and
        // LocaleUtils.
        UiHelper.setLocalizedTextCompat(act, "act.applicationContext", locale, R.string.thank_you, txtComplaintThankYou);
        View rootView2 = this.view;
        if (rootView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }
        MyButtonRegular btnOk = (MyButtonRegular) rootView2.findViewById(ResourceIds.btnOk);
        Intrinsics.checkExpressionValueIsNotNull(btnOk, "vi.btnOk");
        // The OK label is fixed in code rather than taken from resources. It is the Arabic label
        // when isArabicLocale() is true and "OK" otherwise.
        btnOk.setText(LocaleUtils.INSTANCE.isArabicLocale() ? "متابعة" : "OK");

        Log.d("GoToMode", "ComingFromType: " + comingFromType);

        // Types 6, 7, 9 and 10 pick the driver, company, representative and vehicle messages.
        // Every other value, including 0 and 8, gets the generic request message. Each branch
        // re-reads view and activity with the same uninitialized checks.
        switch (comingFromType) {
            case 6:
                View successRoot = this.view;
                if (successRoot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vi");
                    throw null;
                }
                MyTextViewRegular txtComplaintRegisterSuccessMsg = (MyTextViewRegular) successRoot.findViewById(ResourceIds.txtComplaintRegisterSuccessMsg);
                Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterSuccessMsg, "vi.txtComplaintRegisterSuccessMsg");
                LocaleUtils locale1 = LocaleUtils.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act1 = activity;
                if (act1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("act");
                    throw null;
                }
                UiHelper.setLocalizedTextCompat(act1, "act.applicationContext", locale1, R.string.driver_registered, txtComplaintRegisterSuccessMsg);
                break;
            case 7:
                View successRoot1 = this.view;
                if (successRoot1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vi");
                    throw null;
                }
                MyTextViewRegular txtComplaintRegisterSuccessMsg1 = (MyTextViewRegular) successRoot1.findViewById(ResourceIds.txtComplaintRegisterSuccessMsg);

                Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterSuccessMsg1, "vi.txtComplaintRegisterSuccessMsg");
                LocaleUtils locale2 = LocaleUtils.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act2 = activity;
                if (act2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("act");
                    throw null;
                }
                UiHelper.setLocalizedTextCompat(act2, "act.applicationContext", locale2, R.string.company_registered, txtComplaintRegisterSuccessMsg1);
                break;
            case 9:
                View successRoot2 = this.view;
                if (successRoot2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vi");
                    throw null;
                }
                MyTextViewRegular txtComplaintRegisterSuccessMsg2 = (MyTextViewRegular) successRoot2.findViewById(ResourceIds.txtComplaintRegisterSuccessMsg);

                Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterSuccessMsg2, "vi.txtComplaintRegisterSuccessMsg");
                LocaleUtils locale3 = LocaleUtils.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act3 = activity;
                if (act3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("act");
                    throw null;
                }
                UiHelper.setLocalizedTextCompat(act3, "act.applicationContext", locale3, R.string.representative_registered, txtComplaintRegisterSuccessMsg2);
                break;
            case 10:
                View successRoot3 = this.view;
                if (successRoot3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vi");
                    throw null;
                }
                MyTextViewRegular txtComplaintRegisterSuccessMsg3 = (MyTextViewRegular) successRoot3.findViewById(ResourceIds.txtComplaintRegisterSuccessMsg);

                Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterSuccessMsg3, "vi.txtComplaintRegisterSuccessMsg");
                LocaleUtils locale4 = LocaleUtils.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act4 = activity;
                if (act4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("act");
                    throw null;
                }
                UiHelper.setLocalizedTextCompat(act4, "act.applicationContext", locale4, R.string.vehicle_registered, txtComplaintRegisterSuccessMsg3);
                break;
            default:
                View successRoot4 = this.view;
                if (successRoot4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vi");
                    throw null;
                }
                MyTextViewRegular txtComplaintRegisterSuccessMsg4 = (MyTextViewRegular) successRoot4.findViewById(ResourceIds.txtComplaintRegisterSuccessMsg);

                Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterSuccessMsg4, "vi.txtComplaintRegisterSuccessMsg");
                LocaleUtils locale5 = LocaleUtils.INSTANCE;
                androidx.appcompat.app.AppCompatActivity act5 =  activity;
                if (act5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("act");
                    throw null;
                }
                UiHelper.setLocalizedTextCompat(act5, "act.applicationContext", locale5, R.string.msg_request_registered, txtComplaintRegisterSuccessMsg4);
                break;
        }

        // The reference-number label and its value are filled for every type, after the message.
        View numberRoot = this.view;
        if (numberRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }

        MyTextViewRegular txtComplaintRegisterNumber = (MyTextViewRegular) numberRoot.findViewById(ResourceIds.txtComplaintRegisterNumber);
        Intrinsics.checkExpressionValueIsNotNull(txtComplaintRegisterNumber, "vi.txtComplaintRegisterNumber");
        LocaleUtils locale6 = LocaleUtils.INSTANCE;

        androidx.appcompat.app.AppCompatActivity act6 =  activity;
        if (act6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("act");
            throw null;
        }
        // Only the localized label text is set here. The number itself is written to a separate
        // view next.
        UiHelper.setLocalizedTextCompat(act6, "act.applicationContext", locale6, R.string.msg_your_reference_number_is, txtComplaintRegisterNumber);

        View numberValueRoot = this.view;
        if (numberValueRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }

        MyTextViewRegular txtComplaintNumberValue = (MyTextViewRegular) numberValueRoot.findViewById(ResourceIds.txtComplaintNumberValue);
        Intrinsics.checkExpressionValueIsNotNull(txtComplaintNumberValue, "vi.txtComplaintNumberValue");
        // Shows the trimmed number, which may be "".
        txtComplaintNumberValue.setText(this.resultNumber);
        // throttleFirst passes the first click and drops any clicks in the following 800 ms, so a
        // double tap on OK reaches the PermitBackNavigator subscriber once. The subscription is
        // kept in disposables so that onDestroyView cancels it.
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;

        View clickRoot = this.view;
        if (clickRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }

        // Throttled clicks on the OK button
        disposables.add(d4.v.w.y((MyButtonRegular) clickRoot.findViewById(ResourceIds.btnOk)).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new PermitBackNavigator<>(this)));

        // Returned root is the same view stored in the field, so later lookups and the click
        // wiring refer to it.
        View result = this.view;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vi");
            throw null;
        }
        return result;
    }

    /**
     * clear() disposes current subscriptions but keeps the container usable, so a later
     * onCreateView can add a new click subscription.
     */
    @Override
    public void onDestroyView() {
        this.disposables.clear();
        super.onDestroyView();
    }
}
