/*
 * Builds the app's HTTP requests with Rx2AndroidNetworking and reads values out of the JSON
 * replies. The makeCall methods fill a request builder with the caller's parameters, any files and
 * tokens taken from SessionStore, log the request, and return an Observable that performs the call
 * on RxJava's IO scheduler. The static *WithDefaults helpers use a bit mask to replace some
 * arguments with fixed values before delegating to a makeCall method. The remaining methods pull
 * status, error text, user data and new access tokens out of response JSON; SessionStore is the
 * token state they share.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.rx2androidnetworking.Rx2ANRequest;
import com.quasarex.MyApp;
import com.quasarex.R;
import com.quasarex.model.AttachmentModel;
import com.quasarex.model.UserModel;

import d4.v.w;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.places.LocaleUtils;
import app.places.SessionStore;
import app.ui.util.UiHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
   /**
    * Shared OkHttp client used only by makeCallPostTaxi, which creates it on its first call and
    * reuses it afterwards; the other request methods never set a client on their builders.
    */
   public static OkHttpClient httpClient;
   /**
    * Single shared instance, created in the static initializer below; the *WithDefaults helpers
    * take the client as an explicit first argument instead.
    */
   public static final ApiClient INSTANCE;

   @SuppressLint({"DefaultLocale"})
   public final String getErrorMessage(Context context, JSONObject json, boolean isDebug) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(json, "json");

      String message;
      try {
         Log.d("Rx-Err-Json", "" + json);
         String value;
         if (isDebug && json.has("debug")) {
            value = json.optString("debug", LocaleUtils.INSTANCE
                  .getStringForDeviceLocale(context, R.string.err_general_msg));
            Intrinsics.checkExpressionValueIsNotNull(value, "json.optString(KEY_STATU….string.err_general_msg))");
            // Capitalizes only a leading lowercase letter, e.g. "invalid token" becomes "Invalid
            // token" while "Invalid" is kept; the length check stops an empty debug value from
            // failing on charAt(0).
            message = value.length() > 0 && Character.isLowerCase(value.charAt(0)) ? value.substring(0, 1).toUpperCase(java.util.Locale.getDefault()) + value.substring(1) : value;
         } else {
            value = json.optString("message", LocaleUtils.INSTANCE
                  .getStringForDeviceLocale(context, R.string.err_general_msg));
            Intrinsics.checkExpressionValueIsNotNull(value, "json.optString(KEY_STATU….string.err_general_msg))");
            message = value;
         }

         return message;
      } catch (Exception e) {
         // Any failure while reading, including one in the locale lookup, falls back to the same
         // general error string, taken from the context's own resources.
         message = context.getString(R.string.err_general_msg);
         Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.err_general_msg)");
         return message;
      }
   }

   public final String getStatusDescription(Context context, JSONObject json) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(json, "json");

      try {
         // An absent StatusDescription gives the general error string for the device locale, and
         // the catch below repeats that lookup, so a String is returned in both cases.
         String description = json.optString("StatusDescription", LocaleUtils.INSTANCE
               .getStringForDeviceLocale(context, R.string.err_general_msg));
         Intrinsics.checkExpressionValueIsNotNull(description, "json.optString(KEY_STATU….string.err_general_msg))");
         return description;
      } catch (Exception e) {
         return LocaleUtils.INSTANCE.getStringForDeviceLocale(context, R.string.err_general_msg);
      }
   }

   public final UserModel parseUser(JSONObject jsonUserInfo) {
      Intrinsics.checkParameterIsNotNull(jsonUserInfo, "jsonUserInfo");
      UserModel userInfo = new UserModel();

      try {
         // Round-trips the JSON through its string form into the parser's UserModel adapter; a
         // parse exception or a null result keeps the empty UserModel created above, so the method
         // never returns null.
         Object parsed = ModelParser.instance.adapter(UserModel.class)
            .fromJson("" + jsonUserInfo);
         if (parsed != null) {
            userInfo = (UserModel)parsed;
         }
      } catch (Exception e) {
         UiHelper.logDebugException("", e, "Rx-User-Issue");
      }

      return userInfo;
   }

   public final String normalizeString(String str) {
      Intrinsics.checkParameterIsNotNull(str, "str");
      // Trims first, then maps the literal word null in any letter case to the empty string: "
      // NULL " gives "" and " abc " gives "abc".
      return StringsKt.equals(StringsKt.trim(str).toString(), "null", true) ? "" : StringsKt.trim(str).toString();
   }

   public final boolean isStatusCode(String tag, JSONObject jsonObject) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
      // optInt gives 0 when StatusCode is missing or not numeric, so such replies return false;
      // only 700, 701 and 702 return true.
      int statusCode = jsonObject.optInt("StatusCode", 0);
      StringBuilder message = new StringBuilder();
      Log.i(UiHelper.concatPair("Rx-", tag), message.append("Status Code: ").append(statusCode).toString());
      return statusCode == 700 || statusCode == 701 || statusCode == 702;
   }

   public final boolean isSuccessResult(String tag, JSONObject jsonObject) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
      // A missing result field becomes the empty string and fails the check; the comparison
      // ignores case, so "SUCCESS" also passes.
      String statusMessage = jsonObject.optString("result", "");
      StringBuilder message = new StringBuilder();
      Log.i(UiHelper.concatPair("Rx-", tag), message.append("Status: ").append(statusMessage).toString());
      return StringsKt.equals(statusMessage, "success", true);
   }

   public final void logError(String tag, Throwable e) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(e, "e");
      Log.i("RxError-" + tag, "" + e);
      // Library network errors carry the server's response body and error detail, which are logged
      // on a second line beside the plain toString above.
      if (e instanceof ANError) {
         String logTag = UiHelper.concatPair("Rx-Error-", tag);
         StringBuilder builder = UiHelper.newBuilder("");
         ANError error = (ANError)e;
         Log.i(logTag, builder.append(error.getErrorBody()).append("\n").append(error.getErrorDetail()).toString());
      }

   }

   public static Observable getWithDefaults(ApiClient client, String url, String tag, HashMap hashParams, boolean isAuthorization,
                                         Context context, int mask) {
      // Set bits in mask override arguments before the call: bit value 4 replaces hashParams with
      // a new empty map, and bit value 8 forces isAuthorization to false whatever was passed. E.g.
      // mask 12 sends an unauthenticated GET whose only query parameter is Lang, while mask 0
      // passes every argument through.
      if ((mask & 4) != 0) {
         hashParams = new HashMap();
      }

      if ((mask & 8) != 0) {
         isAuthorization = false;
      }

      return client.makeCallGet(url, tag, hashParams, isAuthorization, context);
   }

   public final Observable<JSONObject> makeCallGet(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                               Context context) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      Log.e("FastNetworking", "makeCallGet: url=> " + url);
      // The caller's map is changed in place: Lang is always added, and with authorization the
      // token is added under both AccessToken and accessToken and is also sent as a Bearer header.
      String token = SessionStore.getAccessToken();
      hashParams.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
      Rx2ANRequest.GetRequestBuilder reqBuilder = new Rx2ANRequest.GetRequestBuilder(url);
      if (isAuthorization) {
         hashParams.put("AccessToken", token);
         hashParams.put("accessToken", token);
         reqBuilder.addHeaders("Authorization", "Bearer " + token);
      }

      reqBuilder.addQueryParameter(hashParams);

      // Logging has its own try with an empty catch, so a failure while building the log text
      // never stops the request; parameters pass through maskTokens, so token values print as ***.
      try {
         Log.i("Rx_" + tag, "-------GET-------");
         Log.i("Rx_" + tag, url);
         if (isAuthorization) {
            Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(maskTokens(hashParams))));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      // subscribeOn moves the network call onto RxJava's IO scheduler; the caller decides where
      // results are observed.
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final Observable<JSONObject> makeCallPostWithHeaders(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                           Context context) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      Log.e("FastNetworking", "makeCallGetTaxiBooking: url=> " + url);
      // Unlike makeCallGet, this takes the token from SessionStore.getTaxiToken, sends it with
      // devType and udid as headers, adds no Lang, and puts the parameters on the URL as query
      // parameters of a GET builder.
      Rx2ANRequest.GetRequestBuilder reqBuilder = new Rx2ANRequest.GetRequestBuilder(url);
      HashMap headers = new HashMap<>();
      headers.put("devType", "ANDROID");
      headers.put("udid", MyApp.Companion.getAndroidId());
      headers.put("accessToken", SessionStore.getTaxiToken());
      Iterator iterator = headers.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         reqBuilder.addHeaders((String)entry.getKey(), (String)entry.getValue());
      }

      if (isAuthorization) {
         // With authorization the taxi token is also written into the caller's map under
         // accessToken, converted to a String through the builder.
         hashParams.put("accessToken", UiHelper.newBuilder("").append(SessionStore.getTaxiToken()).toString());
      }

      reqBuilder.addQueryParameter(hashParams);

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         if (isAuthorization) {
            // Headers are logged only for authorized calls, and then with the token masked.
            Log.i("Rx_Headers_" + tag, "" + new JSONObject(w.n3(maskTokens(headers))));
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(maskTokens(hashParams))));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public static Observable postWithDefaults(ApiClient client, String url, String tag, HashMap hashParams, boolean isAuthorization,
                                          Context context, int mask) {
      // Only bit value 8 is honored here, forcing isAuthorization to false; hashParams is always
      // used as passed, so it must not be null.
      if ((mask & 8) != 0) {
         isAuthorization = false;
      }

      return client.makeCallPost(url, tag, hashParams, isAuthorization, context);
   }

   public final Observable<JSONObject> makeCallPost(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                Context context) {
      // The whole body sits inside a catch-all so that the checked JSONException from
      // JSONObject.put or maskTokens can leave this method through rethrowUnchecked without a
      // throws clause.
      try {
         Intrinsics.checkParameterIsNotNull(url, "url");
         Intrinsics.checkParameterIsNotNull(tag, "tag");
         Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
         Intrinsics.checkParameterIsNotNull(context, "context");
         Log.e("FastNetworking", "makeCallPost: url=> " + url);
         // As in makeCallGet, Lang and, with authorization, AccessToken are written into the
         // caller's map, and the token also goes out as a Bearer header; the lowercase accessToken
         // key is not added here.
         String token = SessionStore.getAccessToken();
         hashParams.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
         Rx2ANRequest.PostRequestBuilder reqBuilder = new Rx2ANRequest.PostRequestBuilder(url);
         if (isAuthorization) {
            hashParams.put("AccessToken", token);
            reqBuilder.addHeaders("Authorization", "Bearer " + token);
         }

         try {
            Log.i("Rx_Method_" + tag, "-------POST-------");
            Log.i("Rx_Tag_" + tag, url);
            if (isAuthorization) {
               Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
            }
         } catch (Exception e) {
         }

         // A present CallBack entry switches the body to JSON: the parameters are built into a
         // JSON object, then CallBack is overwritten with a boolean that is true only for the
         // exact value "1", so "0" or "yes" both send false. Without CallBack the parameters go
         // out as form body fields.
         if (hashParams.get("CallBack") != null) {
            JSONObject body = new JSONObject(w.n3(hashParams));
            body.put("CallBack", Intrinsics.areEqual(hashParams.get("CallBack"), "1"));
            reqBuilder.addJSONObjectBody(body);
            Log.i("Rx_Params_" + tag, "" + maskTokens(body));
         } else {
            reqBuilder.addBodyParameter((Map)hashParams);
            StringBuilder params = UiHelper.newBuilder("");
            Log.i("Rx_Params_" + tag, params.append(new JSONObject(w.n3(maskTokens(hashParams)))).toString());
         }

         Rx2ANRequest request = reqBuilder.build();
         Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
         Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
         Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
         return observable;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final Observable<JSONObject> makeCallUpload(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                  Context context, File imageFile, String imageKey) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Multipart upload of at most one file plus text parts; the token goes only into the Bearer
      // header, and neither Lang nor an AccessToken field is added to hashParams.
      String token = SessionStore.getAccessToken();
      Rx2ANRequest.MultiPartBuilder reqBuilder = new Rx2ANRequest.MultiPartBuilder(url);
      if (isAuthorization) {
         reqBuilder.addHeaders("Authorization", "Bearer " + token);
      }

      // The file part is added only when both the file and its part name are given; otherwise only
      // the text parts are sent.
      if (imageFile != null && imageKey != null) {
         Log.i("ImageUploaded", UiHelper.joinStrings(imageKey, ": ").append(imageFile.getAbsolutePath()).toString());
         reqBuilder.addMultipartFile(imageKey, imageFile);
      }

      reqBuilder.addMultipartParameter(hashParams);

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         if (isAuthorization) {
            Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(hashParams)));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final Observable<JSONObject> makeCallPostJson(String url, String tag, JSONObject jsonParams, boolean isAuthorization, Context context) {
      try {
         Intrinsics.checkParameterIsNotNull(url, "url");
         Intrinsics.checkParameterIsNotNull(tag, "tag");
         Intrinsics.checkParameterIsNotNull(jsonParams, "jsonParams");
         Intrinsics.checkParameterIsNotNull(context, "context");
         Log.e("FastNetworking", "makeCallPostJsonBody: url=> " + url);
         String token = SessionStore.getAccessToken();
         // Lang and, with authorization, AccessToken are written straight into the caller's
         // JSONObject, which is then sent unchanged as the request body; put can throw
         // JSONException, which the outer catch rethrows.
         jsonParams.put("Lang", LocaleUtils.INSTANCE.getLanguageCode());
         Rx2ANRequest.PostRequestBuilder reqBuilder = new Rx2ANRequest.PostRequestBuilder(url);
         if (isAuthorization) {
            jsonParams.put("AccessToken", token);
            reqBuilder.addHeaders("Authorization", "Bearer " + token);
         }

         try {
            Log.i("Rx_Method_" + tag, "-------POST-------");
            Log.i("Rx_Tag_" + tag, url);
            if (isAuthorization) {
               Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
            }
         } catch (Exception e) {
         }

         // The log line uses a masked copy, so the body sent below keeps the real token.
         Log.d(UiHelper.concatPair("Rx_Params_", tag), "" + maskTokens(jsonParams));
         reqBuilder.addJSONObjectBody(jsonParams);
         Rx2ANRequest request = reqBuilder.build();
         Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
         Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
         Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
         return observable;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final Observable<JSONObject> makeCallUploadFiles(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                      HashMap<String, File> hashMapFiles) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(hashMapFiles, "hashMapFiles");
      String token = SessionStore.getAccessToken();
      Rx2ANRequest.MultiPartBuilder reqBuilder = new Rx2ANRequest.MultiPartBuilder(url);
      if (isAuthorization) {
         reqBuilder.addHeaders("Authorization", "Bearer " + token);
      }

      // Each map entry becomes a file part named by its key; entries with a null key or a null
      // file are skipped instead of failing the request, and an empty map sends only the text
      // parameters.
      if (!hashMapFiles.isEmpty()) {
         Iterator iterator = hashMapFiles.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            File value = (File)entry.getValue();
            if (key != null && value != null) {
               Log.i("ImageUploaded", UiHelper.joinStrings(key, " = ").append(value.getAbsolutePath()).toString());
               reqBuilder.addMultipartFile(key, value);
            }
         }
      }

      reqBuilder.addMultipartParameter(hashParams);

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         if (isAuthorization) {
            Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(hashParams)));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final Observable<JSONObject> makeCallUploadAttachments(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                            Context context, ArrayList<AttachmentModel> arrayAttachments) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(arrayAttachments, "arrayAttachments");
      String token = SessionStore.getAccessToken();
      Rx2ANRequest.MultiPartBuilder reqBuilder = new Rx2ANRequest.MultiPartBuilder(url);
      if (isAuthorization) {
         reqBuilder.addHeaders("Authorization", "Bearer " + token);
      }

      if (!arrayAttachments.isEmpty()) {
         for (AttachmentModel attachment : arrayAttachments) {
            // Only attachments that have both an id and a file are sent, each as a part named by
            // String.valueOf of its id, so id 42 becomes part "42".
            if (attachment.getAttachmentId() != null && attachment.getDocImageFile() != null) {
               StringBuilder builder = new StringBuilder().append(attachment.getAttachmentId()).append(": ");
               File docImageFile = attachment.getDocImageFile();
               Log.i("ImageUploaded", builder.append(docImageFile != null ? docImageFile.getAbsolutePath() : null).toString());
               reqBuilder.addMultipartFile(String.valueOf(attachment.getAttachmentId()), attachment.getDocImageFile());
            }
         }
      }

      reqBuilder.addMultipartParameter(hashParams);

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         if (isAuthorization) {
            Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(hashParams)));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final Observable<JSONObject> makeCallUploadFileList(String url, String tag, HashMap<String, String> hashParams, boolean isAuthorization,
                                                         Context context, ArrayList<File> arrayFiles,
                                                         boolean isArrayFilesKeyPlain) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      String token = SessionStore.getAccessToken();
      Rx2ANRequest.MultiPartBuilder reqBuilder = new Rx2ANRequest.MultiPartBuilder(url);
      if (isAuthorization) {
         reqBuilder.addHeaders("Authorization", "Bearer " + token);
      }

      // Files are numbered from 1 by list position, and the counter advances past null entries
      // too, so names can have gaps: for [a, null, c] the parts are Image1 and Image3, or 1 and 3
      // when isArrayFilesKeyPlain is true. A null or empty list sends only the text parameters.
      if (arrayFiles != null && !arrayFiles.isEmpty()) {
         int index = 1;
         Iterator iterator = arrayFiles.iterator();

         while(iterator.hasNext()) {
            File file = (File)iterator.next();
            if (file != null) {
               String key = isArrayFilesKeyPlain ? "" : "Image";
               StringBuilder builder = UiHelper.buildString(key, index, ": ");
               Log.i("ImageUploaded", builder.append(file.getAbsolutePath()).toString());
               reqBuilder.addMultipartFile(key + index, file);
            }

            ++index;
         }
      }

      reqBuilder.addMultipartParameter(hashParams);

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         if (isAuthorization) {
            Log.i("Rx_Headers_" + tag, "Authorization: Bearer ***");
         }

         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(hashParams)));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final Observable<JSONObject> makeCallPostTaxi(String url, String tag, HashMap<String, String> hashParams, boolean
                                                   isAuthorization, Context context) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
      Intrinsics.checkParameterIsNotNull(context, "context");
      Log.e("FastNetworking", "makeCallPostTaxiBooking: url=> " + url);
      Rx2ANRequest.PostRequestBuilder reqBuilder = new Rx2ANRequest.PostRequestBuilder(url);
      // Created lazily on the first taxi call and then reused by every later one.
      if (httpClient == null) {
         httpClient = new OkHttpClient();
      }

      reqBuilder.setOkHttpClient(httpClient);
      HashMap headers = new HashMap<>();
      headers.put("devType", "ANDROID");
      headers.put("udid", MyApp.Companion.getAndroidId());
      headers.put("accessToken", SessionStore.getTaxiToken());
      if (isAuthorization) {
         // With authorization, the taxi token that goes into the header map is also sent as the
         // accessToken body field.
         hashParams.put("accessToken", UiHelper.newBuilder("").append((String)headers.get("accessToken")).toString());
      }

      reqBuilder.addBodyParameter((Map)hashParams);
      // For one booking URL the body is declared as URL-encoded form data, both on the builder and
      // as an explicit header. The header must be put into the map before the loop below copies
      // the map onto the builder; putting it after the loop would leave it out.
      if (Intrinsics.areEqual(url, "https://ebooking.example:9101/taxidispatch/book")) {
         reqBuilder.setContentType("application/x-www-form-urlencoded; charset=utf-8");
         headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
      }

      Iterator iterator = headers.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         reqBuilder.addHeaders((String)entry.getKey(), (String)entry.getValue());
      }

      try {
         Log.i("Rx_Method_" + tag, "-------POST-------");
         Log.i("Rx_Tag_" + tag, url);
         // Unlike the other methods, headers are always logged here, with the token masked.
         Log.i("Rx_Headers_" + tag, "" + new JSONObject(w.n3(maskTokens(headers))));
         Log.i("Rx_Params_" + tag, "" + new JSONObject(w.n3(maskTokens(hashParams))));
      } catch (Exception e) {
      }

      Rx2ANRequest request = reqBuilder.build();
      Intrinsics.checkExpressionValueIsNotNull(request, "reqBuilder.build()");
      Observable<JSONObject> observable = request.getJSONObjectObservable().subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(observable, "reqBuilder.build().jsonO…scribeOn(Schedulers.io())");
      return observable;
   }

   public final void saveAccessToken(JSONObject jsonResult, Context context) {
      Intrinsics.checkParameterIsNotNull(jsonResult, "jsonResult");
      Intrinsics.checkParameterIsNotNull(context, "context");

      try {
         // AccessToken takes precedence over accessToken when a reply carries both; a reply with
         // neither leaves the stored token unchanged.
         if (jsonResult.has("AccessToken")) {
            SessionStore.saveAccessToken(context, jsonResult.optString("AccessToken", ""));
         } else if (jsonResult.has("accessToken")) {
            SessionStore.saveAccessToken(context, jsonResult.optString("accessToken", ""));
         }
      } catch (Exception e) {
         UiHelper.logDebugException("", e, "Rx-Exc_GlobalToken");
      }

   }

   static {
      // Creates the shared INSTANCE when the class is first loaded.
      ApiClient instance = new ApiClient();
      INSTANCE = instance;
      Map map = (Map)(new HashMap());
      map.put("devType", "ANDROID");
      map.put("udid", MyApp.Companion.getAndroidId());
      map.put("accessToken", SessionStore.getTaxiToken());
   }

   public static Observable uploadFilesWithDefaults(ApiClient client, String url, String tag, HashMap hashParams, boolean
      isAuthorization, Context context, ArrayList arrayFiles, boolean isArrayFilesKeyPlain, int mask) {
      // Bit value 8 forces isAuthorization to false, and bit value 64 forces isArrayFilesKeyPlain
      // to false, which gives Image-prefixed part names; e.g. mask 72 sends an unauthenticated
      // upload with parts Image1, Image2 and so on.
      if ((mask & 8) != 0) {
         isAuthorization = false;
      }

      if ((mask & 64) != 0) {
         isArrayFilesKeyPlain = false;
      }

      return client.makeCallUploadFileList(url, tag, hashParams, isAuthorization, context, arrayFiles, isArrayFilesKeyPlain);
   }

   public static Observable postTaxiWithDefaults(ApiClient client, String url, String tag, HashMap hashParams, boolean isAuthorization,
                                              Context context, int mask) {
      // Here bit value 8 sets isAuthorization to true, the opposite of the other helpers, so mask
      // 8 always adds the taxi token to the body.
      if ((mask & 8) != 0) {
         isAuthorization = true;
      }

      return client.makeCallPostTaxi(url, tag, hashParams, isAuthorization, context);
   }

   // Copy of request values for logging, with the access tokens masked
   private static HashMap<String, String> maskTokens(Map<String, String> values) {
      // Works on a copy, so the map actually sent keeps its real tokens. Only the exact spellings
      // AccessToken and accessToken are masked, and only when already present, so no keys are
      // added.
      HashMap<String, String> masked = new HashMap<>(values);
      if (masked.containsKey("AccessToken")) {
         masked.put("AccessToken", "***");
      }
      if (masked.containsKey("accessToken")) {
         masked.put("accessToken", "***");
      }
      return masked;
   }

   // Copy of a JSON body for logging, with the access tokens masked
   private static JSONObject maskTokens(JSONObject values) throws JSONException {
      // Copies only the top-level entries, so tokens inside nested objects or arrays keep their
      // values in the log; copying leaves the outgoing body intact.
      JSONObject masked = new JSONObject();
      Iterator<String> keys = values.keys();
      while (keys.hasNext()) {
         String key = keys.next();
         masked.put(key, values.opt(key));
      }
      if (masked.has("AccessToken")) {
         masked.put("AccessToken", "***");
      }
      if (masked.has("accessToken")) {
         masked.put("accessToken", "***");
      }
      return masked;
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is unchecked after erasure, so the original throwable
      // propagates unchanged. The method never returns, and callers put throw in front of the call
      // only so the compiler sees that branch end.
      throw (T) thrown;
   }
}
