/*
 * Handles clicks on the registration fragment's form controls, with one listener instance per
 * control selected by an integer action code. Depending on the code, it removes a picked
 * attachment, opens a date picker, submits or leaves the form, or opens a selection list. All
 * state it changes lives on the fragment: the file fields, spareCounter and the views under
 * fragment.vi.
 */
package app.ui.screens

import android.view.View
import android.widget.ImageView
import app.ResourceIds
import com.quasarex.view.customViews.MyTextViewRegular

class AttachmentClearListener(private val action: Int, private val fragment: SharjahRegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Codes outside 0 to 16 match no branch, and the click does nothing.
        when (action) {
            // The attachment branches (0 to 4, 11 and 12) null the stored file, blank its label
            // and hide that document's delete icon, so the pick is undone on both the data and the
            // screen.
            0 -> {
                fragment.familyBookFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentFamilyBookIdDoc).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocFamilyBookId).visibility = View.GONE }
            1 -> {
                fragment.agencyFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentFamilyIfOwnerDoc).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocIfOwnerId).visibility = View.GONE }
            2 -> {
                fragment.statementFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentStatement).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteAttachmentStatement).visibility = View.GONE }
            3 -> {
                fragment.economicFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentEconimicDept).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocEconimicDept).visibility = View.GONE }
            4 -> {
                fragment.tradeNameFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.ettAttachmentTradeNameReservationCertificateDoc).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocTradeNameReservationCertificate).visibility = View.GONE }
            // The date branches set spareCounter to 0 for issue dates and 1 for expiry dates, then
            // pass showDatePicker a field index from 1 to 4. For example, code 6 targets the
            // passport expiry field with counter 1 and index 2.
            5 -> {
                fragment.spareCounter = 0
                fragment.showDatePicker(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etPassportIssueDate), 1)
            }
            6 -> {
                fragment.spareCounter = 1
                fragment.showDatePicker(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etPassportExpiryDate), 2)
            }
            7 -> {
                fragment.spareCounter = 0
                fragment.showDatePicker(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etUAEIssueDate), 3)
            }
            8 -> {
                fragment.spareCounter = 1
                fragment.showDatePicker(fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etUaeExpiryDate), 4)
            }
            9 -> fragment.validateAndSubmit()
            10 -> fragment.hostActivity.onBackPressed()
            11 -> {
                fragment.passportFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentPassport).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocPassport).visibility = View.GONE }
            12 -> {
                fragment.emiratesIdFile = null
                fragment.vi.findViewById<MyTextViewRegular>(ResourceIds.etAttachmentUaeIdDoc).text = ""
                fragment.vi.findViewById<ImageView>(ResourceIds.imgDeleteDocEmiratesId).visibility = View.GONE }
            // Codes 13 to 16 open selection lists numbered 1 to 4 with fixed English titles.
            13 -> fragment.showSelectionDialog(1, "Select Permit Type")
            14 -> fragment.showSelectionDialog(2, "Select Telephone Code")
            15 -> fragment.showSelectionDialog(3, "Select Fax Code")
            16 -> { fragment.showSelectionDialog(4, "Select Mobile Code") } }}}
