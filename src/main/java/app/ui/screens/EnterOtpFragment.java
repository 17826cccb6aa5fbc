/*
 * Shows the one-time code entry screen: it says where the code was sent, hosts a PinInputView and
 * reacts both to the confirm button and to results from a ScreenStateViewModel. onAttach must run
 * before onCreateView, because it stores the host activity and the view model that onCreateView
 * reads; either one missing ends in throw null. onCreateView reads EmailOrPhone, ComplaintId and
 * goToMode from the arguments. It builds the pin view, subscribes OtpVerifyConsumer to the
 * throttled confirm button and observes resultLiveData with CompanyIdObserver. The shared
 * CompositeDisposable is cleared in onDestroyView, so a recreated view subscribes again into the
 * same container.
 */
package app.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.places.PinInputView;
import app.ui.util.UiHelper;
import app.viewmodel.ScreenStateViewModel;

import com.quasarex.R;
import com.quasarex.view.customViews.MyButtonRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.concurrent.TimeUnit;

import d4.v.w;
import p3.y.c.j;

@SuppressLint("SetTextI18n")
public final class EnterOtpFragment extends Fragment {
    /**
     * Shown after the localized title in txtMsgOtpSent; empty when the argument is absent.
     */
    public String emailOrPhone;
    public PinInputView pinInputView;
    /**
     * Taken from the ComplaintId argument; empty when the bundle or the key is missing.
     */
    public String complaintId;
    public androidx.appcompat.app.AppCompatActivity activity;
    public ScreenStateViewModel screenStateViewModel;
    /**
     * Taken from the goToMode argument; 0 when there is no bundle, and also 0 for a missing key
     * because getInt defaults to 0.
     */
    public int goToMode;
    public View vi;
    /**
     * Created in the constructor and reused across view recreations, since onDestroyView only
     * clears it.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Gives code outside the class the host activity; before onAttach has stored it, the call ends
     * in throw null.
     */
    public static final androidx.appcompat.app.AppCompatActivity activityOf(EnterOtpFragment fragment) {
        androidx.appcompat.app.AppCompatActivity activity = fragment.activity;
        if (activity == null) {
            j.m("act");
            throw null;
        }
        return activity;
    }

    // Kotlin callers (CompanyIdObserver) read the host activity as the property "act".
    public final androidx.appcompat.app.AppCompatActivity getAct() {
        return activityOf(this);
    }

    @Override
    public void onAttach(Context context) {
        j.g(context, "context");
        super.onAttach(context);
        activity = (androidx.appcompat.app.AppCompatActivity) context;
        androidx.lifecycle.ViewModel screenStateProvider = androidx.lifecycle.ViewModelProviders.of(this).get(ScreenStateViewModel.class);
        j.c(screenStateProvider, "ViewModelProviders.of(th\u2026ityViewModel::class.java)");
        this.screenStateViewModel = (ScreenStateViewModel) screenStateProvider;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i;
        j.g(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_enter_otp, container, false);
        j.c(inflate, "inflater.inflate(R.layou\u2026er_otp, container, false)");
        vi = inflate;
        View view = this.vi;
        if (view != null) {
            // A click listener that does nothing makes the root clickable, so taps on empty areas
            // are consumed here instead of reaching views behind the fragment.
            view.setOnClickListener(EnterOtpFragment.NoOpClickListener.INSTANCE);
            String str = "";
            String string;
            // Each argument falls back to "" when the bundle or the key is missing, so the string
            // fields are never null.
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                string = arguments != null ? arguments.getString("EmailOrPhone") : null;
                if (string == null) {
                    string = str;
                }
            } else {
                string = str;
            }
            this.emailOrPhone = string;

            if (getArguments() != null) {
                Bundle arguments = getArguments();
                string = arguments != null ? arguments.getString("ComplaintId") : null;
                if (string == null) {
                    string = str;
                }
            } else {
                string = str;
            }
            this.complaintId = string;
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                i = arguments != null ? arguments.getInt("goToMode") : 0;
            } else {
                i = 0;
            }
            this.goToMode = i;
            MyTextViewRegular txtMsgOtpSent = (MyTextViewRegular) view.findViewById(ResourceIds.txtMsgOtpSent);
            StringBuilder stringBuilder = UiHelper.checkedStringBuilder(txtMsgOtpSent, "vi.txtMsgOtpSent");
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;

            androidx.appcompat.app.AppCompatActivity activity = this.activity;
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                j.c(applicationContext, "act.applicationContext");
                // The message is the localized title, one space, then emailOrPhone; an empty value
                // leaves the title with only a trailing space.
                txtMsgOtpSent.setText(stringBuilder
                        .append(localeUtils.getStringForDeviceLocale(applicationContext, R.string.verification_code_title_otp_email))
                        .append(' ')
                        .append(this.emailOrPhone)
                        .toString());
                // Glide.with(this) ties the image load to this fragment's lifecycle.
                com.bumptech.glide.RequestBuilder<Drawable> imageRequest = com.bumptech.glide.Glide.with(this).load(R.drawable.img_enter_otp_screen);
                imageRequest.into((ImageView) view.findViewById(ResourceIds.imgEnterOtp));
                androidx.appcompat.app.AppCompatActivity pinActivity = this.activity;
                if (pinActivity != null) {
                    // the trailing 2 selects the constructor's default value for the omitted argument
                    this.pinInputView = new PinInputView(pinActivity, null, view);
                    // setup is called right after construction, before the confirm button is
                    // subscribed, so the pin view is ready before any confirm event can arrive.
                    this.pinInputView.setup();
                    io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
                    // throttleFirst passes only the first event in each 800 ms window, so quick
                    // repeated presses reach OtpVerifyConsumer once. The subscription lives in
                    // disposables until onDestroyView.
                    disposables.add(w.y((MyButtonRegular) view.findViewById(ResourceIds.btnConfirmOtp)).throttleFirst(800L, TimeUnit.MILLISECONDS)
                              .subscribe(new OtpVerifyConsumer<>(this)));

                    ScreenStateViewModel screenStateViewModel = this.screenStateViewModel;
                    if (screenStateViewModel != null) {
                        // Observing with the view lifecycle owner removes the observer when the
                        // view is destroyed, so a recreated view does not collect duplicate
                        // observers.
                        screenStateViewModel.resultLiveData.observe(this.getViewLifecycleOwner(), new CompanyIdObserver<>(this));

                        View view2 = this.vi;
                        if (view2 != null) {
                            return view2;
                        }
                        j.m("vi");
                        throw null;
                    }
                    j.m("viewModel");
                    throw null;
                }
                j.m("act");
                throw null;
            }
            j.m("act");
            throw null;
        }
        j.m("vi");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the button subscription but keeps the container usable for the next
        // onCreateView.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Gives the string fields non-null defaults before any arguments are read.
     */
    public EnterOtpFragment() {
        String str = "";
        this.emailOrPhone = str;
        this.complaintId = str;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Stateless, so one shared instance serves every root view.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final EnterOtpFragment.NoOpClickListener INSTANCE = new EnterOtpFragment.NoOpClickListener();

        @Override
        public final void onClick(View it) {
        }
    }
}
