/*
 * Turns a social feed JSON response into a list of SocialMediaModel items and posts it to a view
 * model, returning the JSON unchanged so it can sit in an RxJava chain. apply first checks the
 * response status through ApiClient. On success it branches on the network string: Twitter reads a
 * "Result" array of tweets, while Instagram reads "Result" with page details under "staticdata"
 * and posts under "dynamicdata.data". The finished list goes to socialMediaList, and a failed
 * status or any exception posts a message instead.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;
import com.quasarex.model.SocialMediaImageVideoModel;
import com.quasarex.model.SocialMediaModel;
import com.quasarex.view.SocialMediaActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.places.DateUtils;
import app.ui.util.UiHelper;

/**
 * Maps a Twitter or Instagram feed response into a list of SocialMediaModel items
 * and posts it to the view model. Failed requests and parse errors post a message instead.
 */
public final class SocialFeedMapper<T, R> implements io.reactivex.functions.Function<JSONObject, JSONObject> {
	/**
	 * Receives both outcomes: parsed items go to socialMediaList and errors go to message, both
	 * through postValue.
	 */
	public final SocialMediaViewModel callbacks;
	/**
	 * Serves as the log tag suffix and is passed to ApiClient's status check and to the exception
	 * log.
	 */
	public final String requestName;
	/**
	 * Picks the parsing branch. Only exactly "Twitter" or "Instagram" produce items; any other
	 * value posts an empty list.
	 */
	public final String network;
	/**
	 * Needed to resolve the status description and the general error string.
	 */
	public final Context context;


	public SocialFeedMapper(SocialMediaViewModel callbacks, String requestName, String network, Context context) {
		this.callbacks = callbacks;
		this.requestName = requestName;
		this.network = network;
		this.context = context;
	}


	@Override
	public JSONObject apply(JSONObject json) {
		try {
			Log.d("RxResp-" + requestName, "" + json);
			if (ApiClient.INSTANCE.isStatusCode(requestName, json)) {
				ArrayList<SocialMediaModel> list = new ArrayList<>();
				String network = this.network;

				SocialMediaActivity.Companion.getTwitter();

				// Intrinsics.areEqual is null-safe, so a null network falls through to the
				// Instagram check and ends with an empty list.
				if (Intrinsics.areEqual(network, "Twitter")) {
					JSONArray resultsArray = json.getJSONArray("Result");

					for (int i = 0, count = resultsArray.length(); i < count; ++i ) {

						JSONObject obj = resultsArray.getJSONObject(i);
						// optJSONObject returns null when "user" is absent, so the next reads
						// would throw and the whole response would land in the catch below.
						JSONObject objUser = obj.optJSONObject("user");

						String idTweet = obj.optString("id", "");

						String userName = objUser.optString("name", "");
						String userHandle = objUser.optString("screen_name", "");

						String text = obj.optString("text", "");

						String userImage = objUser.optString("profile_image_url_https", "");

						String date = "";
						String mediaDate = obj.optString("created_at", "");
						Locale enLocale = Locale.ENGLISH;
						// Parses the created_at text and reformats it as day-month-year, as in the
						// "dd-MMM-yyyy" pattern. English locale keeps the day and month names
						// matching the input.
						SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", enLocale);
						try {
							Date da = sdf.parse(mediaDate);
							Locale enLocale1 = Locale.ENGLISH;
							SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", enLocale1);
							date = sdf1.format(da);

						} catch (ParseException exc) {
							Log.v("DateParse", exc + "");
						}

						Integer countRetweets = obj.optInt("retweet_count", 0);
						Integer countLikes = obj.optInt("favorite_count", 0);
						Integer mediaCountTotal = objUser.optInt("statuses_count", 0);
						String pageId = objUser.optString("id", "");

						SocialMediaModel socMediaModelTemp = new SocialMediaModel(idTweet, text, userName, userHandle, userImage, date, mediaCountTotal, countRetweets, countLikes, null, null, pageId);
						// The link is the status URL prefix followed by the tweet id taken back
						// from the model.
						socMediaModelTemp.setPageLink((new StringBuilder("https://twitter.com/i/web/status/")).append(socMediaModelTemp.getId()).toString());

						list.add(socMediaModelTemp);
					}


				} else {
					SocialMediaActivity.Companion.getInstagram();

					if (Intrinsics.areEqual(network, "Instagram")) {
						// These get calls throw when a key is missing, which sends the response to
						// the general error path.
						JSONObject resultJsonObj = json.getJSONObject("Result");
						JSONObject staticdataObj = resultJsonObj.getJSONObject("staticdata");
						String pageImage = staticdataObj.getString("logo");
						String pageName = staticdataObj.getString("name");

						JSONObject dynamicdataObj = resultJsonObj.getJSONObject("dynamicdata");
						JSONArray resultsArray = dynamicdataObj.getJSONArray("data");

						for (int i = 0, count = resultsArray.length(); i < count; ++i ) {

							JSONObject jsonobj = resultsArray.getJSONObject(i);
							// Only the id goes through the constructor; the other fields are set
							// below, and likes and comments are fixed at 0.
							SocialMediaModel socMediaModelTemp = new SocialMediaModel(jsonobj != null ? jsonobj.optString("id", "") : "", null, null, null, null, null, null, null, null, null, null, null);
							socMediaModelTemp.setUserId("");
							socMediaModelTemp.setUserName(pageName);
							socMediaModelTemp.setUserHandle("");
							socMediaModelTemp.setUserImage(pageImage);
							socMediaModelTemp.setDescription(jsonobj != null ? jsonobj.optString("caption", "") : "");
							// A missing timestamp passes "0" to DateUtils.
							socMediaModelTemp.setDate(DateUtils.toDisplayDate(String.valueOf(jsonobj != null ? jsonobj.optString("timestamp", "0") : null)));
							socMediaModelTemp.setPageLink(jsonobj != null ? jsonobj.optString("permalink", "") : "");

							socMediaModelTemp.setCountLikes(0);
							socMediaModelTemp.setCountComments(0);
							socMediaModelTemp.setArrayImages(new ArrayList<>());

							SocialMediaImageVideoModel mediaModelTemp;
							String imgUrl = jsonobj != null ? jsonobj.optString("media_url", "") : "";
							// The comparison is case-sensitive, so only exactly "VIDEO" gives type
							// 2; anything else, including a missing value, gives 1.
							int mediaType = StringsKt.equals(jsonobj != null ? jsonobj.optString("media_type", "") : null, "VIDEO", false) ? 2 : 1;

							mediaModelTemp = new SocialMediaImageVideoModel(imgUrl, null, mediaType);

							// This is the list set just above, so each post carries exactly one
							// media entry.
							ArrayList<SocialMediaImageVideoModel> arrayImages = socMediaModelTemp.getArrayImages();
							arrayImages.add(mediaModelTemp);

							list.add(socMediaModelTemp);
						}
					}

				}
				// The list is posted even when it is empty.
				callbacks.socialMediaList.postValue(list);
			} else {
				callbacks.message.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
			}

			return json;
		} catch (Exception exc) {
			UiHelper.logDebugException("", exc, UiHelper.newBuilder("Exc_").append(requestName).toString());
			callbacks.message.postValue(context.getString(com.quasarex.R.string.err_general_msg));
			return json;
		}
	}
}
