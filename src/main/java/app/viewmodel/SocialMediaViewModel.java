/*
 * Holds two observable holders for a social media screen: a list of SocialMediaModel entries and a
 * message string. Both start with no value, and nothing in this class fills them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quasarex.model.SocialMediaModel;

import java.util.List;

public final class SocialMediaViewModel extends ViewModel {
  public final MutableLiveData<List<SocialMediaModel>> socialMediaList;
  public final MutableLiveData<String> message;

  public SocialMediaViewModel() {
    MutableLiveData<List<SocialMediaModel>> socialMediaData;
    socialMediaData = new MutableLiveData<>();
    this.socialMediaList = socialMediaData;
    MutableLiveData<String> messageData = new MutableLiveData<>();
    this.message = messageData;
  }
}
