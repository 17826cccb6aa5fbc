/*
 * View model for the user profile and password screens. It owns MutableLiveData holders and starts
 * Rx calls through ApiClient that fill them. fetchUserProfile stores the returned user, keeping
 * the local settings of the user already in memory, and sets userProfileLoaded when the call ends.
 * encryptPassword posts the encrypted text or an error and drives a flag held in a Lazy. The
 * forgot-password and country-list calls hand parsing and completion to helper mapper and observer
 * classes. Each method adds its subscription to the caller's CompositeDisposable when one is
 * given. Callbacks post values because observeOn moves them to the io scheduler.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.CountryModel;
import com.quasarex.model.UserModel;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class UserProfileViewModel extends ViewModel {
  /**
   * The single entry describes the isEncryptionApiResponseArrived property; the getter looks it
   * up, but the value comes from the Lazy delegate.
   */
  public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), "isEncryptionApiResponseArrived",
          "isEncryptionApiResponseArrived()Landroidx/lifecycle/MutableLiveData;"))};
  public final MutableLiveData<String> userProfileError;
  public final MutableLiveData<Boolean> userProfileLoaded;
  public final MutableLiveData<String> userProfileMessage;
  public final MutableLiveData<Boolean> passwordEncryptionLoaded;
  public final MutableLiveData<Boolean> passwordEncryptionFlag;

  public final MutableLiveData<String> passwordEncryptionError;
  public final MutableLiveData<String> passwordMessage;
  public final MutableLiveData<List<CountryModel>> countries;
  public final MutableLiveData<Boolean> countriesLoaded;

  /**
   * These three are not final, but profileUpdated, errorMessage and successMessage copy their
   * references in the constructor. Reassigning one of them later would leave its alias on the old
   * holder.
   */
  public MutableLiveData<Boolean> userModelLiveData;
  public MutableLiveData<String> passwordOutputMessage;
  public MutableLiveData<String> countriesMessage;
  public final MutableLiveData<Boolean> passwordCheckLoaded;
  public final MutableLiveData<Boolean> passwordCheckFlag;
  /**
   * Holds the arrived flag; the holder is built from EncryptionApiResponseArrivedFactory the first
   * time isEncryptionApiResponseArrived() reads it.
   */
  public final Lazy isEncryptionApiResponseArrived$delegate;
  public final MutableLiveData<String> encryptedPassword;
  public final MutableLiveData<String> extraMessage;
  /**
   * The edit-profile screen's names for the holders its update reports to (see
   * UserProfileMapper and PaymentRequestObserver): profileUpdated is userModelLiveData, true when
   * the reply or an error arrived; errorMessage is passwordOutputMessage; successMessage is
   * countriesMessage.
   */
  public final MutableLiveData<Boolean> profileUpdated;
  public final MutableLiveData<String> errorMessage;
  public final MutableLiveData<String> successMessage;

  public UserProfileViewModel() {
    // postValue only queues the value for the main thread, so these initial false and empty values
    // arrive after the constructor returns. Until then, getValue returns null.
    MutableLiveData<Boolean> profileLoaded = new MutableLiveData<>();
    profileLoaded.postValue(false);
    userProfileLoaded = profileLoaded;
    MutableLiveData<String> profileError = new MutableLiveData<>();
    profileError.postValue("");
    userProfileError = profileError;
    MutableLiveData<Boolean> encryptionLoaded = new MutableLiveData<>();
    encryptionLoaded.postValue(false);
    passwordEncryptionLoaded = encryptionLoaded;
    MutableLiveData<String> profileMessage = new MutableLiveData<>();
    profileMessage.postValue("");
    userProfileMessage = profileMessage;
    MutableLiveData<Boolean> encryptionFlag = new MutableLiveData<>();
    encryptionFlag.postValue(false);
    passwordEncryptionFlag = encryptionFlag;
    MutableLiveData<String> passwordText = new MutableLiveData<>();
    passwordText.postValue("");
    passwordMessage = passwordText;
    // countries and the holders created without postValue start unset; observers see nothing until
    // a value is posted.
    countries = new MutableLiveData<>();
    MutableLiveData<Boolean> countriesReady = new MutableLiveData<>();
    countriesReady.postValue(false);
    countriesLoaded = countriesReady;
    userModelLiveData = new MutableLiveData<>();
    MutableLiveData<String> outputText = new MutableLiveData<>();
    outputText.postValue("");
    passwordOutputMessage = outputText;
    MutableLiveData<String> countriesText = new MutableLiveData<>();
    countriesText.postValue("");
    countriesMessage = countriesText;
    passwordCheckLoaded = new MutableLiveData<>();
    passwordCheckFlag = new MutableLiveData<>();
    isEncryptionApiResponseArrived$delegate = d4.v.w.R1(EncryptionApiResponseArrivedFactory.INSTANCE);
    passwordEncryptionError = new MutableLiveData<>();
    encryptedPassword = new MutableLiveData<>();
    extraMessage = new MutableLiveData<>();
    // Must run after userModelLiveData, passwordOutputMessage and countriesMessage are assigned,
    // or these aliases would be null.
    profileUpdated = userModelLiveData;
    errorMessage = passwordOutputMessage;
    successMessage = countriesMessage;
  }

  /**
   * Static access to the arrived flag; returns the same holder as the instance getter.
   */
  public static final MutableLiveData encryptionApiResponseArrived(UserProfileViewModel viewModel) {
    return viewModel.isEncryptionApiResponseArrived();
  }

  public final void fetchUserProfile(CompositeDisposable disposable, HashMap<String, String> hashParams, Context context) {
    Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // setValue applies the reset immediately, so fetchUserProfile must be called on the main
    // thread.
    userProfileLoaded.setValue(false);
    userProfileError.setValue("");

    ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/GetUserProfile","GetUserProfile",hashParams, true, context)
            .map(
                    new Function() {
                      @Override
                      public Object apply(Object model) {
                        JSONObject json = (JSONObject)model;
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                          Log.d("Rx-Resp-" + "GetUserProfile", json.toString());
                          if (ApiClient.INSTANCE.isStatusCode("GetUserProfile", json)) {
                            // getJSONObject throws when Result is missing or not an object, which
                            // leads to the catch and the general message.
                            JSONObject jsonResult = json.getJSONObject("Result");
                            ApiClient apiClient = ApiClient.INSTANCE;
                            Intrinsics.checkExpressionValueIsNotNull(jsonResult, "jsonResult");
                            UserModel user = apiClient.parseUser(jsonResult);
                            // The parsed user's remember-me, password and notification settings
                            // are replaced by those of the user already in memory, if there is
                            // one. With no in-memory user, the parsed values are stored as they
                            // are.
                            UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                            if (userModel != null) {
                              user.setUserRememberMe(userModel.getUserRememberMe());
                              user.setUserPassword(userModel.getUserPassword());
                              user.setUserShowNotifications(userModel.getUserShowNotifications());
                            }
                            UserModel.Companion.storeLocalUserModel(context, user);
                          } else {
                            // A non-success status sets userProfileError to its description. An
                            // exception while parsing is logged and sets the general message.
                            userProfileError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                          }
                        } catch (Exception ex) {
                          UiHelper.logDebugException("", ex,UiHelper.newBuilder("Rx-Exc-").append("GetUserProfile").toString());
                          userProfileError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                        }
                        // The shared user holder goes downstream only because map needs a result;
                        // onNext just null-checks it.
                        return UserModel.Companion.getLiveDataUserModel();
                      }
                    })
            .observeOn(Schedulers.io())
            .subscribe(
                    new Observer() {
                      @Override
                      public void onNext(Object userModel) {
                        Intrinsics.checkParameterIsNotNull((LiveData) userModel, "userModel");
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                        if(disposable != null) {
                          disposable.add(d);
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        userProfileError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                        // userProfileLoaded turns true on error and on completion. A status error
                        // handled inside map still lets the stream complete, so the flag turns
                        // true in that case too.
                        userProfileLoaded.postValue(true);
                        ApiClient.INSTANCE.logError("GetUserProfile", e);
                      }

                      @Override
                      public void onComplete() {
                        Log.i("Rx-Complete", "GetUserProfile");
                        userProfileLoaded.postValue(true);
                      }
                    });
  }

  public final void encryptPassword(CompositeDisposable disposable, HashMap<String, String> hashParams, Context context) {
    Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // setValue resets the flag and the error text before the request, which again requires the
    // main thread.
    isEncryptionApiResponseArrived().setValue(false);
    passwordEncryptionError.setValue("");

    ApiClient.postWithDefaults(ApiClient.INSTANCE, "https://api.transit.example/Live/V1/Encrypt","PasswordEncryption",hashParams,false, context, 8)
            .map(
                    new Function() {
                      @Override
                      public Object apply(Object model) {
                        JSONObject json = (JSONObject)model;
                        Intrinsics.checkParameterIsNotNull(json, "json");
                        try {
                          // Posted true as soon as any reply is mapped, before the status is
                          // checked. It means a reply came back, not that encryption succeeded;
                          // success shows up in encryptedPassword.
                          isEncryptionApiResponseArrived().postValue(true);
                          if (ApiClient.INSTANCE.isStatusCode("PasswordEncryption", json)) {
                            JSONObject jsonResult = json.getJSONObject("Result");
                            // optString gives empty text when OutputText is absent, so a success
                            // reply can post an empty encrypted password.
                            encryptedPassword.postValue(jsonResult.optString("OutputText"));
                          }
                          else {
                            passwordEncryptionError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                          }
                        }
                        catch (Exception ex) {
                          // Unlike in fetchUserProfile, a parse exception here shows the server's
                          // status description and is not logged.
                          passwordEncryptionError.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                        }
                        return UserModel.Companion.getLiveDataUserModel();
                      }
                    })
            .observeOn(Schedulers.io())
            .subscribe(
                    new Observer() {
                      @Override
                      public void onNext(Object userModel) {
                        Intrinsics.checkParameterIsNotNull((LiveData) userModel, "userModel");
                      }

                      @Override
                      public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                        if(disposable != null) {
                          disposable.add(d);
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        passwordEncryptionError.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg));
                        // A stream error sets the flag back to false, so observers can tell a
                        // failed call from one that returned a reply.
                        isEncryptionApiResponseArrived().postValue(false);
                        ApiClient.INSTANCE.logError("PasswordEncryption", e);
                      }

                      @Override
                      public void onComplete() {
                        Log.i("Rx-Complete", "PasswordEncryption");
                        // Completion posts true again, after the true already posted in map.
                        isEncryptionApiResponseArrived().postValue(true);
                      }
                    });
  }

  public final MutableLiveData<Boolean> isEncryptionApiResponseArrived() {
    Lazy delegate = this.isEncryptionApiResponseArrived$delegate;
    KProperty property = UserProfileViewModel.$$delegatedProperties[0];
    // The Lazy builds the holder on first access and returns that same one afterwards, so every
    // caller shares a single flag.
    return (MutableLiveData<Boolean>)delegate.getValue();
  }

  /**
   * Asks for the password reset code for hashParams' Username (the encrypted e-mail).
   * OtpResponseHandler reports the reply: passwordMessage on success, userProfileError otherwise,
   * and passwordEncryptionFlag turns true when any reply or error arrives.
   */
  public final void callApiForgotPassword(HashMap<String, String> hashParams, Context context, CompositeDisposable disposable) {
    Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
    Intrinsics.checkParameterIsNotNull(context, "context");
    // passwordMessage and userProfileError are not reset before the call, so older text stays
    // until the reply posts a new value.
    ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/ForgotPassword", "ForgotPassword", hashParams, true, context)
            .map(new OtpResponseHandler<>(this, "ForgotPassword", context))
            .observeOn(Schedulers.io())
            .subscribe(new ErrorFlagObserver(this, "ForgotPassword", disposable));
  }
  /**
   * Loads the nationality list (CountryList) into countries; countriesLoaded turns true when the
   * call ends, however it ends.
   */
  public final void fetchCountriesList(CompositeDisposable disposable, Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Sent with an empty parameter map to a different host than the other calls here.
    // countriesLoaded is not reset first, so on a repeat call it stays true from the earlier load
    // until this one ends.
    ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/CountryList", "Country_List", new HashMap<String, String>(), false, context)
            .map(new CountryListMapper<>(this, "Country_List"))
            .observeOn(Schedulers.io())
            .subscribe(new CompletionFlagObserver(this, "Country_List", disposable));
  }
}
