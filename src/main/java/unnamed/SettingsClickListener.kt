/*
 * Handles two settings-screen clicks and ignores the emitted value. Selector 0 opens password
 * change with IsResetPass false and an empty Email. Selector 1 opens profile editing for a user
 * with a non-blank userId, and opens login with IS_FINISH false otherwise. Any other selector
 * throws NullPointerException.
 */
package unnamed

import com.quasarex.view.ChangePassActivity
import com.quasarex.view.EditProfileActivity
import com.quasarex.view.LoginActivity
import com.quasarex.view.SettingsActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.startActivity

class SettingsClickListener<T>(
    val selector: Int,
    val activity: Any
) : Consumer<Any> {

    override fun accept(result: Any) {
        if (selector != 0) {
            if (selector != 1) {
                throw NullPointerException()
            }

            val userModel = (activity as SettingsActivity).userModel
            // A null userModel or a userId that is blank after trimming counts as not logged in.
            if (userModel != null && userModel.userId.trim().isNotEmpty()) {
                (activity as SettingsActivity).startActivity<EditProfileActivity>()
            } else {
                (activity as SettingsActivity).startActivity<LoginActivity>(Pair("IS_FINISH", false))
            }
        } else {
            (activity as SettingsActivity).startActivity<ChangePassActivity>(Pair("IsResetPass", false), Pair("Email", ""))
        }
    }


}
