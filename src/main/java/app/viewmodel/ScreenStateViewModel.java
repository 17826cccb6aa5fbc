package app.viewmodel;

/**
 * Holds two independent values: a Boolean loading flag and an error message.
 */
public final class ScreenStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<Boolean> isLoading = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The same holder as errorMessage, where a successful request puts "Success_" and its Result
     * (see SuccessResponseHandler); the OTP screen reads the company id from it.
     */
    public final androidx.lifecycle.MutableLiveData<String> resultLiveData = errorMessage;

    /**
     * Sends the company OTP check (ComplaintID, Mode "company", Otp). A success puts "Success_"
     * and the Result into resultLiveData; a failing status or error puts the message there.
     */
    public final void verifyOTPResponse(io.reactivex.disposables.CompositeDisposable disposables, android.content.Context context, java.util.HashMap<String, String> hashParams) {
        app.api.ApiClient.INSTANCE.makeCallPost("https://mobileapp.example/Live/V1/VerifyOTP", "VerifyOTP", hashParams, true, context)
                .map(new SuccessResponseHandler<>(this, "VerifyOTP", context))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ErrorObserver(this, "VerifyOTP", disposables, context));
    }
}
