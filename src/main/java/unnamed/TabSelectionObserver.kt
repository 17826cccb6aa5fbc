/*
 * Drives the tab toggles and the continue action of the complaint instructions screen. Types 0 and
 * 1 restyle the road and transport buttons, show the matching instruction list and store the
 * choice in the fragment's selectedMode. Type 2 reads that mode together with
 * DashboardActivity.formMode to open the road or transport complaint type fragment, or in the
 * remaining cases a permit licence or completion certificate screen. Every branch casts parent to
 * ComplaintInstructionsFragment, and the emitted value is ignored.
 */
package unnamed

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.quasarex.R
import com.quasarex.model.UserModel
import com.quasarex.view.ComplaintListActivity
import com.quasarex.view.DashboardActivity
import com.quasarex.view.customViews.MyButtonRegular
import io.reactivex.functions.Consumer
import app.ResourceIds
import app.dialog.MessageDialogs
import app.places.ActivityNavigator
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.ui.screens.ComplaintInstructionsFragment
import app.ui.screens.ComplaintTypeFragment
import app.ui.screens.RoadComplaintTypeFragment

// The fragment's view, activity and view model, read through its static accessors.
private val ComplaintInstructionsFragment.viewOf get() = ComplaintInstructionsFragment.getViewOf(this)
private val ComplaintInstructionsFragment.activityOf get() = ComplaintInstructionsFragment.getActivityOf(this)
/**
 * act reads the same accessor as activityOf, and both are used below.
 */
private val ComplaintInstructionsFragment.act get() = ComplaintInstructionsFragment.getActivityOf(this)
private val ComplaintInstructionsFragment.viewModelOf get() = ComplaintInstructionsFragment.getViewModelOf(this)

class TabSelectionObserver<T>(private val type: Int, private val parent: Any) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(p0: Any?) {
        // The three types share the fragment's selectedMode: 0 and 1 write it, and 2 reads it.
        when (type) {
            0 //road complaint is selected
            -> {
                (parent as ComplaintInstructionsFragment).viewOf.findViewById<MyButtonRegular>(ResourceIds.btnRoad).bringToFront()
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnRoad).setBackgroundResource(R.drawable.btn_main_blue)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnTransport).setBackgroundResource(R.drawable.btn_main_grey)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnRoad).setTextColor(Color.WHITE)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnTransport).setTextColor(ContextCompat.getColor(parent.activityOf.applicationContext, R.color.colorWhiteDimUnselected))
                parent.viewOf.findViewById<AnimatedRecyclerView>(ResourceIds.rvInstructionsRoad).setVisibility(View.VISIBLE)
                parent.viewOf.findViewById<AnimatedRecyclerView>(ResourceIds.rvInstructionsTransport).setVisibility(View.GONE)

                // Road is stored as 1, the value that type 2 checks to open the road complaint
                // type screen.
                parent.selectedMode = 1
            }
            1 //transport complaint is selected
            -> {
                (parent as ComplaintInstructionsFragment).viewOf.findViewById<MyButtonRegular>(ResourceIds.btnTransport).bringToFront()
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnTransport).setBackgroundResource(R.drawable.btn_main_blue)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnRoad).setBackgroundResource(R.drawable.btn_main_grey)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnTransport).setTextColor(Color.WHITE)
                parent.viewOf.findViewById<MyButtonRegular>(ResourceIds.btnRoad).setTextColor(ContextCompat.getColor(parent.activityOf.applicationContext, R.color.colorWhiteDimUnselected))
                parent.viewOf.findViewById<AnimatedRecyclerView>(ResourceIds.rvInstructionsTransport).setVisibility(View.VISIBLE)
                parent.viewOf.findViewById<AnimatedRecyclerView>(ResourceIds.rvInstructionsRoad).setVisibility(View.GONE)

                // Transport is stored as 2, which type 2 checks together with formMode.
                parent.selectedMode = 2
            }
            2 -> {
                // A null enableButton counts as enabled, so only an explicit false blocks the
                // continue action, which then does nothing.
                if ((parent as ComplaintInstructionsFragment).viewModelOf.enableButton.value == null || parent.viewModelOf.enableButton.value!!) {
                    // Transport goes to the complaint type screen only when formMode is 0, 1 or
                    // 2. Any other formMode drops to the final branch.
                    if (parent.selectedMode == 2 && arrayOf(0, 1, 2).contains(DashboardActivity.formMode)) {
                        // activityOf must be a ComplaintListActivity, or the cast for its fragment
                        // manager throws.
                        FragmentSwitcher(
                            parent.activityOf,
                            "add"
                        )
                            .showFragment(
                                ComplaintTypeFragment(),
                                true,
                                (parent.activityOf as ComplaintListActivity).supportFragmentManager,
                                null
                            )
                    } else if (parent.selectedMode == 1) {
                        FragmentSwitcher(
                            parent.act,
                            "add"
                        )
                            .showFragment(
                                RoadComplaintTypeFragment(),
                                true,
                                (parent.activityOf as ComplaintListActivity).supportFragmentManager,
                                null
                            )
                    } else {
                        // formMode 8 opens a permit licence instead of a completion
                        // certificate. A missing user or a blank companyId selects the
                        // non-registered form.
                        if (DashboardActivity.formMode == 8) {
                            // This path is reached when selectedMode is neither 1 nor 2, or is 2
                            // with formMode outside 0 to 2; for example, mode 2 with formMode 8
                            // lands here. Any exception in the lookup or navigation is caught and
                            // dropped, so nothing opens and the method still returns.
                            try {
                                val userModel = UserModel.liveDataUserModel.value
                                // A missing user model or companyId gives an empty string, so the
                                // non-registered form name is chosen.
                                val companyId = userModel?.companyId ?: ""
                                val formToNavigate =
                                    if (companyId.trim().isEmpty()) parent.navigationModel.nonRegFormName else parent.navigationModel.regFormName
                                Log.d("FormToNavigate", "" + formToNavigate)

                                // The form name AlreadyRegisteredPage ends the action with a
                                // general error dialog instead of opening the permit licence.
                                if (formToNavigate == "AlreadyRegisteredPage") {
                                    MessageDialogs.instance.showGeneralError(parent.act, "You have already registered")
                                    return
                                }

                                // instance!! throws if the navigator is unset, and the catch below
                                // absorbs that throw.
                                ActivityNavigator.instance!!
                                    .openPermitLicense(
                                        parent.act,
                                        parent.selectedServiceId,
                                        parent.navigationModel
                                    )
                            } catch (e: Exception) {

                            }

                            // Returning here keeps formMode 8 from also opening the completion
                            // certificate below.
                            return
                        }

                        // Every formMode other than 8 that reaches here opens the completion
                        // certificate with the view model's trimmed serviceTitle, so "  NOC "
                        // becomes "NOC". The string resource is used only when serviceTitle is
                        // null, so a blank title is passed as an empty string.
                        ActivityNavigator.instance!!
                            .openCompletionCertificate(
                                parent.act,
                                parent.viewModel.serviceTitle.value?.trim() ?: LocaleUtils.getStringForDeviceLocale(
                                    parent.activityOf.applicationContext,
                                    R.string.completion_certificate_title
                                ),
                                (parent.selectedNocMode),
                                (parent.selectedNocOption)
                            )
                    }
                }
            }
        }
    }

}
