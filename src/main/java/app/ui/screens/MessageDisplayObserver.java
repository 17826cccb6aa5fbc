/*
 * Shows a message emitted by LiveData in SocialMediaFragment's empty layout when it has text, and
 * hides the shimmer on every emission.
 */
package app.ui.screens;

import app.places.ScreenHelper;
import app.ui.util.UiHelper;

public final class MessageDisplayObserver<T> implements androidx.lifecycle.Observer {
    public final SocialMediaFragment this$0;

    public MessageDisplayObserver(SocialMediaFragment socialMediaFragment) {
        this.this$0 = socialMediaFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        SocialMediaFragment.hideShimmer(this.this$0);
        // A null message, or one whose trimmedStringLength is 0, shows nothing; the text shown is
        // the string as it was emitted.
        if (str != null && UiHelper.trimmedStringLength(str) > 0) {
            ScreenHelper.showEmptyMessage$default(ScreenHelper.instance, SocialMediaFragment.getHostActivity(this.this$0), SocialMediaFragment.getRootView(this.this$0), str, false, 8);
        }
    }
}
