/*
 * Runs the permit-licence flow in a single activity. It swaps fragments into one container and
 * keeps the custom toolbar header text in step with each page. onCreate picks the first page in
 * one of two ways: from a notification's type id, or from a navigation model's form names. It uses
 * the pre-registration form name when the signed-in user has no company id. The companyId field is
 * shared state: most open methods overwrite it when given a non-blank company number. When it is
 * blank, they send the user to a Sharjah or other-emirates registration fragment tagged with a
 * form type code instead of the requested page. Companion helpers let fragments drive navigation
 * through an activity reference, and back navigation finishes the activity once the fragment back
 * stack is empty.
 */
package com.quasarex.view

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ResourceIds
import app.places.FragmentSwitcher
import app.places.LocaleUtils
import app.places.ToolbarHelper
import app.ui.screens.AddDriverFragment
import app.ui.screens.AddVehicleFragment
import app.ui.screens.EnterOtpFragment
import app.ui.screens.OtherEmiratesTradeLicenseFragment
import app.ui.screens.PermitAddCompanyFragment
import app.ui.screens.PermitInfoFragment
import app.ui.screens.PermitLicenseViewInfoFragment
import app.ui.screens.PermitRepresentativeFragment
import app.ui.screens.SharjahRegistrationFragment
import app.ui.screens.ThankYouFragment
import com.quasarex.R
import com.quasarex.model.NotificationModel
import com.quasarex.model.PermitLicenseNavigationDecidingModel
import com.quasarex.model.UserModel
import java.lang.ref.WeakReference
import org.jetbrains.anko.internals.AnkoInternals

class PermitLicenseActivity : MyBaseActivity() {
    /**
     * Read from the launch extras, and 0 when absent. It is passed into the registration fragments
     * and tested in onBackPressed.
     */
    private var permitLicenseId = 0
    private var notificationModel: NotificationModel? = null
    /**
     * Replaced from the intent extras only on the non-notification path; a notification launch
     * keeps this default instance.
     */
    private var navigationModel = PermitLicenseNavigationDecidingModel()
    /**
     * Company id of the current user, and an empty string when there is none. A blank value sends
     * list and form requests to a registration page first.
     */
    private var companyId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permit_license)
        // findCachedView keeps the lookup, so every later setToolbarTitle call reuses this same
        // Toolbar.
        val toolbar = findCachedView(ResourceIds.toolbar) as Toolbar
        ToolbarHelper.setupToolbar(toolbar, this, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.add_new_vehicle), true)

        val userModel = UserModel.liveDataUserModel.value
        // A missing user model and a user with no company both give an empty string, which the
        // later checks treat as unregistered.
        companyId = userModel?.companyId ?: ""

        // Form type ids: 1 add vehicle, 2 add driver, 3 add representative, 4 driver list,
        // 5 representative list, 11 vehicle list, 12 already registered
        var openedFormType = 1
        // A notification launch takes priority, and the navigation-model extra is then not read at
        // all.
        notificationModel = intent?.extras?.getSerializable("NotificationModel") as NotificationModel?
        if (notificationModel != null) {
            // Pages are opened only on a fresh start. After recreation the fragment manager
            // restores its pages itself, and opening them again would add a second copy.
            if (savedInstanceState == null) notificationModel?.let {
                // A missing follow-up id becomes an empty permission id rather than null.
                val permissionId = it.followUpId ?: ""
                // Type ids other than 14, 15 and 16 open no page.
                when (it.typeId) {
                    // driver permission
                    15 -> {
                        // 2 selects the driver branch of openPermitDetails, and 3 below selects
                        // the representative branch.
                        openPermitDetails(2, permissionId)
                    }
                    // representative permission
                    16 -> {
                        openPermitDetails(3, permissionId)
                    }
                    // vehicle details
                    14 -> {
                        openFineEnquiryVehicleInfo(permissionId, false)
                    }
                }
            }
        } else {
            // Falls back to 0 when the extra is missing.
            permitLicenseId = intent?.extras?.getInt("PermitLicenseId") ?: 0
            navigationModel = intent?.extras?.getSerializable("PermitLicenseNavigationDecidingModel") as PermitLicenseNavigationDecidingModel
            val regFormName = navigationModel.regFormName
            // Maps the post-registration form name to the form type codes listed above. For
            // example "VehicleList" gives 11, while any unlisted name, including "AddNewVehicle",
            // gives 1. The code is passed to the registration fragments created below.
            openedFormType = when (regFormName) {
                "DriverList" -> 4
                "AddNewDriver" -> 2
                "AlreadyRegisteredPage" -> 12
                "RepresentativeList" -> 5
                "AddRepresentative" -> 3
                "VehicleList" -> 11
                else -> 1
            }

            // Users without a company follow the pre-registration name, and registered users
            // follow the post-registration name. For example, companyId "" with nonRegFormName
            // "RegisterPermitLicense" takes the registration branch below.
            val formNameToOpen = if (companyId.trim().length == 0) navigationModel.nonRegFormName else navigationModel.regFormName

            Log.d("FormToNavigate", "CompanyID: $companyId")
            Log.d("FormToNavigate", "FormBeforeRegistration: ${navigationModel.nonRegFormName}")
            Log.d("FormToNavigate", "FormAfterRegistration: $regFormName")
            Log.d("FormToNavigate", "$formNameToOpen")


            // Form names not listed in this when open no page.
            if (savedInstanceState == null) when (formNameToOpen) {
                "AddNewVehicle" -> openAddVehicleForm(companyId, false)

                "DriverList" -> openDriverListStatic(this)

                "RepresentativeList" -> openRepresentativeList(this)

                "VehicleList" -> showVehicleList(companyId, false)

                "AddNewDriver" -> openAddDriverForm(true, false,"")

                "AddRepresentative" -> addRepresentativeForm(this)

                "RegisterPermitLicense" -> {
                    // A user with a saved company is still sent to registration when the
                    // post-registration target is the already-registered page.
                    val isAlreadyRegistered = regFormName == "AlreadyRegisteredPage"
                    // Reads the live user model again rather than the companyId field.
                    val savedCompanyNumber = UserModel.liveDataUserModel.value?.companyId ?: ""
                    // A saved company that is not bound for the already-registered page skips
                    // registration and goes straight to adding a vehicle.
                    if (savedCompanyNumber.trim().length != 0 && !isAlreadyRegistered) {
                        openAddVehicleForm(savedCompanyNumber, false)
                    } else {
                        // The other-emirates registration page receives permitLicenseId and the
                        // form type code worked out above.
                        showFragment(
                            OtherEmiratesTradeLicenseFragment.newInstance(permitLicenseId, openedFormType),
                            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_other_emirates),
                            true, "add"
                        )
                    }
                }

                "AddSharjahCompany" -> {
                    val isAlreadyRegistered = regFormName == "AlreadyRegisteredPage"
                    val savedCompanyNumber = UserModel.liveDataUserModel.value?.companyId ?: ""
                    Log.d("PermitLicenseActivity", "savedCompanyNumber: $savedCompanyNumber")

                    // Same rule as the other-emirates branch, but the fallback is the Sharjah
                    // registration page.
                    if (savedCompanyNumber.trim().isNotEmpty() && !isAlreadyRegistered) {
                        openAddVehicleForm(savedCompanyNumber, false)
                    } else {
                        showFragment(
                            SharjahRegistrationFragment.newInstance(permitLicenseId, true, openedFormType),
                            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_sharjah_companies),
                            true, "add"
                        )
                    }
                }
            }
        }
        Log.d("PermitLicenseNav", "$navigationModel")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow runs the same back handling as the system back button, including
        // closing the activity when no pages remain.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The superclass result is returned even after the home item has been handled.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Delegates to openDriverForm. With the default arguments, companyId stays unchanged and
         * no pages are removed.
         */
        fun openDriverListStatic(activity: PermitLicenseActivity, defaultIsSharjah: Boolean = false, removePreviousPage: Boolean = false, companyNumber: String = "") {
            activity.openDriverForm(defaultIsSharjah, removePreviousPage, companyNumber)
        }

        /**
         * Fragments call this with an activity reference. A non-blank companyNumber is stored into
         * activity.companyId before the check, so later open calls see it as well.
         */
        fun openRepresentativeList(activity: PermitLicenseActivity, defaultIsSharjah: Boolean = false, removePreviousPage: Boolean = false, companyNumber: String = "") {
            if (removePreviousPage)
                // clearFragmentBackStack removes at most the two newest back-stack entries.
                activity.clearFragmentBackStack()

            if (companyNumber.trim().length > 0)
                activity.companyId = companyNumber

            // With no company yet, the user registers first, and form type 5 (representative list)
            // goes with the registration page.
            if (activity.companyId.trim().length == 0) {
                if (defaultIsSharjah) {
                    activity.showFragment(
                        SharjahRegistrationFragment.newInstance(activity.permitLicenseId, true, 5),
                        LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.new_reg_sharjah_companies),
                        true, "add"
                    )
                } else {
                    activity.showFragment(
                        OtherEmiratesTradeLicenseFragment.newInstance(activity.permitLicenseId, 5),
                        LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.new_reg_other_emirates),
                        true, "add"
                    )
                }
            } else {
                // 3 selects the same representative mode of the view-info fragment that
                // openPermitDetails uses.
                activity.showFragment(
                    PermitLicenseViewInfoFragment.newInstance(activity.companyId, 3),
                    LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.representative_information),
                    true, "add"
                )
            }
        }
        /**
         * Same routing as openRepresentativeList, but with form type 3 and, for a registered
         * company, the add-representative form.
         */
        fun addRepresentativeForm(activity: PermitLicenseActivity, defaultIsSharjah: Boolean = false, removePreviousPage: Boolean = false, companyNumber: String = "") {
            if (removePreviousPage)
                activity.clearFragmentBackStack()

            if (companyNumber.trim().length > 0)
                activity.companyId = companyNumber

            // This check does not trim, so a companyId made only of spaces counts as present here,
            // while the trimmed checks elsewhere treat it as blank.
            if (activity.companyId.length == 0) {
                if (defaultIsSharjah) {
                    activity.showFragment(
                        SharjahRegistrationFragment.newInstance(activity.permitLicenseId, true, 3),
                        LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.new_reg_sharjah_companies),
                        true, "add"
                    )
                } else {
                    activity.showFragment(
                        OtherEmiratesTradeLicenseFragment.newInstance(activity.permitLicenseId, 3),
                        LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.new_reg_other_emirates),
                        true, "add"
                    )
                }
            } else {
                activity.showFragment(
                    PermitRepresentativeFragment(),
                    LocaleUtils.getStringForDeviceLocale(activity.applicationContext, R.string.add_new_representative),
                    true, "add"
                )
            }
        }

        /**
         * The default company number is read from the activity at the moment of the call.
         */
        fun showVehicleListStatic(activity: PermitLicenseActivity, resultantCompanyNumber: String = activity.companyId, removePreviousPage: Boolean = false) {
            activity.showVehicleList(resultantCompanyNumber, removePreviousPage)
        }
        fun showThankYouStatic(activity: PermitLicenseActivity, resultNumber: String, comingFromType: Int = 0, removePreviousPages: Boolean = false) {
            activity.showThankYouPage(resultNumber, comingFromType, removePreviousPages)
        }
    }

    /** After the company OTP (other emirates): the representative form, replacing the OTP pages. */
    fun addRepresentativeForm(isFromOtp: Boolean, companyId: String) = addRepresentativeForm(this, false, isFromOtp, companyId)

    /** After the company OTP (other emirates): the representative list, replacing the OTP pages. */
    fun openRepresentativeList(isFromOtp: Boolean, companyId: String) = openRepresentativeList(this, false, isFromOtp, companyId)

    /**
     * Opens vehicle details for the given vehicle id and passes the current companyId alongside
     * it.
     */
    fun openFineEnquiryVehicleInfo(vehicleId: String, removePrevious: Boolean) {
        if (removePrevious) {
            // Removes only the top page, whereas clearFragmentBackStack removes two.
            supportFragmentManager.popBackStackImmediate()
        }
        val addVehicleFragment = PermitAddCompanyFragment()
        addVehicleFragment.arguments = bundleOf(Pair("VehicleId", vehicleId), Pair("CompanyId", companyId))
        showFragment(addVehicleFragment, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_vehicle_info), true, "add")
    }
    /**
     * The company number goes only into the fragment arguments and does not update companyId.
     * There is no registration fallback in this method.
     */
    fun openAddVehicleForm(resultCompanyNumber: String, removePreviousPage: Boolean) {
        if (removePreviousPage) {
            clearFragmentBackStack()
        }
        val addVehicleFragment = AddVehicleFragment()
        addVehicleFragment.arguments = bundleOf(Pair("CompanyId", resultCompanyNumber))
        showFragment(addVehicleFragment, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.add_new_vehicle), true, "add")
    }

    /**
     * Here true picks the other-emirates registration, while openDriverForm and the representative
     * helpers pick Sharjah on true. Form type 2 marks a driver-form request.
     */
    fun openAddDriverForm(defaultIsOtherEmirates: Boolean, removePreviousPage: Boolean, companyNumber: String) {
        if (removePreviousPage)
            clearFragmentBackStack()

        if (companyNumber.trim().length > 0)
            companyId = companyNumber

        Log.d("PermitLicenseActivity", "savedCompanyNumber: $companyId")
        if (companyId.trim().length == 0) {
            if (defaultIsOtherEmirates) {
                showFragment(
                    OtherEmiratesTradeLicenseFragment.newInstance(permitLicenseId, 2),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_other_emirates),
                    true, "add"
                )
            } else {
                showFragment(
                    SharjahRegistrationFragment.newInstance(permitLicenseId, true, 2),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_sharjah_companies),
                    true, "add"
                )
            }
        } else {
            showFragment(
                AddDriverFragment(),
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.add_driver),
                true,
                "add"
            )
        }
    }

    /**
     * goToMode and the other values are passed unchanged in the OTP fragment's arguments.
     */
    fun showVerificationCode(emailOrPhone: String, complaintId: String, goToMode: Int) {
        val otpFragment = EnterOtpFragment()
        val bundle = bundleOf(Pair("EmailOrPhone", emailOrPhone), Pair("ComplaintId", complaintId), Pair("goToMode", goToMode))
        otpFragment.arguments = bundle
        showFragment(otpFragment, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.verification_code), true, "add")
    }

    /**
     * Only 2 (driver) and 3 (representative) open a page. Both use the view-info fragment's detail
     * variant with the permission id and differ only in title; any other value does nothing.
     */
    fun openPermitDetails(formToShow: Int, permissionId: String) {
        when (formToShow) {
            2 -> {
                showFragment(
                    PermitLicenseViewInfoFragment.newInstance(companyId, formToShow, true, permissionId),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.driver_information),
                    true, "add"
                )
            }
            3 -> {
                showFragment(
                    PermitLicenseViewInfoFragment.newInstance(companyId, formToShow, true, permissionId),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.representative),
                    true, "add"
                )
            }
            else -> {
            }
        }
    }

    /**
     * Mode and permission id are passed as given, and companyId is whatever the activity holds at
     * the time of the call.
     */
    fun showPermissionList(mode: String, permissionId: String) {
        val permissionListDetailsFragment = PermitInfoFragment()
        val bundle = bundleOf(Pair("CompanyId", companyId), Pair("Mode", mode), Pair("PermissionId", permissionId))
        permissionListDetailsFragment.arguments = bundle
        showFragment(
            permissionListDetailsFragment,
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.permission_list),
            true,
            "add"
        )
    }
    /**
     * Closes the complaint list screen if it is still alive, trims the back stack, then shows the
     * thank-you page.
     */
    fun showThankYouPage(resultNumber: String, comingFromType: Int, removePreviousPages: Boolean) {
        // Close the complaint list screen if it is still open
        val complaintListRef: WeakReference<ComplaintListActivity>? = ComplaintListActivity.instance
        if (complaintListRef != null) {
            // The weak reference may already be cleared, in which case get returns null and
            // nothing is finished.
            val complaintListActivity: Activity? = complaintListRef.get()
            complaintListActivity?.finish()
        }
        // true removes the two newest entries, and false removes only the top one.
        if (removePreviousPages) {
            clearFragmentBackStack()
        } else supportFragmentManager.popBackStackImmediate()
        Log.d("GoToMode", "Thank You Page: $comingFromType")
        val fragment = ThankYouFragment()
        fragment.arguments = bundleOf(Pair("ResultNumber", resultNumber), Pair("ComingFromType", comingFromType))
        // addToBackstack is false here, unlike every other page this activity opens.
        showFragment(fragment, LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.thank_you), false, "add")
    }

    /**
     * Driver counterpart of openRepresentativeList. It uses form type 4 for registration and mode
     * 2 of the view-info fragment once a company exists.
     */
    fun openDriverForm(defaultIsSharjah: Boolean, removePreviousPage: Boolean, companyNumber: String) {
        if (removePreviousPage)
            clearFragmentBackStack()

        if (companyNumber.trim().length > 0)
            companyId = companyNumber

        if (companyId.trim().length == 0) {
            if (defaultIsSharjah) {
                showFragment(
                    SharjahRegistrationFragment.newInstance(permitLicenseId, true, 4),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_sharjah_companies),
                    true, "add"
                )
            } else {
                showFragment(
                    OtherEmiratesTradeLicenseFragment.newInstance(permitLicenseId, 4),
                    LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_other_emirates),
                    true, "add"
                )
            }
        } else {
            showFragment(
                PermitLicenseViewInfoFragment.newInstance(companyId, 2),
                LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.driver_information),
                true, "add"
            )
        }
    }

    override fun onBackPressed() {
        // When there is no company, or permitLicenseId is neither 23 nor at least 29, the header
        // is set to the other-emirates title before popping. For example, companyId "C1" with id
        // 30 skips this, and id 25 does not.
        if (!(companyId.trim().length != 0 && (permitLicenseId >= 29 || permitLicenseId == 23))) {
            setToolbarTitle(LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.new_reg_other_emirates))
        }

        // The superclass call runs first, so the checks below see the back stack as it is
        // afterwards.
        super.onBackPressed()
        // When this flag is set on ThankYouFragment, back clears it, starts the dashboard with a
        // null notification extra and finishes this activity along with those below it of the same
        // affinity.
        if (ThankYouFragment.sessionFlag) {
            ThankYouFragment.sessionFlag = false
            AnkoInternals.internalStartActivity(this, DashboardActivity::class.java, arrayOf(Pair("NotificationModel", null)))
            finishAffinity()
        } else {
            // Finishes the activity once no pages remain.
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }
    }

    /**
     * Always opens mode 1 of the view-info fragment, even when companyId is blank; this method has
     * no registration fallback.
     */
    fun showVehicleList(resultantCompanyNumber: String, removePreviousPage: Boolean) {
        if (removePreviousPage)
            clearFragmentBackStack()
        if (resultantCompanyNumber.trim().length > 0)
            companyId = resultantCompanyNumber
        showFragment(
            PermitLicenseViewInfoFragment.newInstance(companyId, 1),
            LocaleUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_vehicle_info),
            true, "add"
        )
    }

    /**
     * Every page change goes through here, so the header text and the fragment change together. A
     * new FragmentSwitcher is built for each call.
     */
    private fun showFragment(fragment: Fragment?, title: String, addToBackstack: Boolean, tag: String) {
        setToolbarTitle(title)
        FragmentSwitcher(this, tag).showFragment(fragment, addToBackstack, supportFragmentManager, null)
    }

    /**
     * Pops the two newest entries immediately. When fewer exist, the extra pop does nothing and
     * returns false.
     */
    private fun clearFragmentBackStack() {
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.popBackStackImmediate()
    }

    fun setToolbarTitle(title: String) {
        val toolbar = findCachedView(ResourceIds.toolbar) as Toolbar
        // The built-in title is blanked so that only the custom header view shows text.
        toolbar.title = ""
        val txtToolbarHeader = toolbar.findViewById<AppCompatTextView>(R.id.txtToolbarHeader)
        txtToolbarHeader.text = title
    }

    /**
     * Created lazily on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup result is stored too. A stored null reads the same as a missing entry, so
        // that id is looked up again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
