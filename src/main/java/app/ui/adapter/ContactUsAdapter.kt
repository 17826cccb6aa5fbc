/*
 * Renders contact entries, each with title, location and phone text, localized Call and Location
 * labels and two tap targets. onBindViewHolder reads the model at the position, writes each field
 * through UiHelper and resolves the labels through LocaleUtils. Under the Arabic locale it also
 * mirrors two icons. Both buttons use one listener class, told apart by a first argument of 0 or 1
 * and given the row position and this adapter. The adapter exposes the onClickLocation and
 * onClickCall callbacks as plain JVM fields.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.quasarex.R
import com.quasarex.model.ContactUsModel
import app.ResourceIds
import app.places.LocaleUtils
import app.ui.util.UiHelper
import unnamed.IndexClickListener

class ContactUsAdapter(var act: Activity, var arrayModel:ArrayList<ContactUsModel>, @JvmField var onClickLocation:(Int)->Unit, @JvmField var onClickCall:(Int)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactUsViewHolder(UiHelper.inflateView(act, R.layout.row_contact_us_listing, parent, false, "LayoutInflater.from(act)…_us_listing,parent,false)"))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContactUsViewHolder).itemView.apply {
            arrayModel[position].apply {
                UiHelper.setTrimmedText(
                    contactTitle,
                    findViewById(ResourceIds.txtContactUsTitle)
                )

                UiHelper.setTrimmedText(
                    contactLocation,
                    findViewById(ResourceIds.txtContactUsLocation)
                )

                UiHelper.setTrimmedText(
                    contactPhone,
                    findViewById(ResourceIds.txtContactUsPhone)
                )

           // The label text comes from string resources through LocaleUtils on every bind and does
           // not depend on the row's model.
           UiHelper.setLocalizedText(
                    act,
                    "act.applicationContext",
                    LocaleUtils.INSTANCE,
                    R.string.contact_us_call,
                    findViewById(
                        ResourceIds.txtCall
                    )
                )

                UiHelper.setLocalizedText(
                    act,
                    "act.applicationContext",
                    LocaleUtils.INSTANCE,
                    R.string.contact_us_location,
                    findViewById(ResourceIds.txtLocation)
                )

                 // Only the call and phone icons are mirrored, and only while the Arabic locale is
                 // active.
                 if (LocaleUtils.isArabicLocale()) {
                    LocaleUtils.mirrorImage(findViewById(ResourceIds.imgContactUsCall))
                    LocaleUtils.mirrorImage(findViewById(ResourceIds.imgContactUsPhone))
                 }

                // 0 marks the call button and 1 marks the location button; both share the same row
                // position.
                findViewById<RelativeLayout>(ResourceIds.relBtnContactUsCall).setOnClickListener(IndexClickListener(0,position,this@ContactUsAdapter))
                findViewById<RelativeLayout>(ResourceIds.relBtnContactUsLocation).setOnClickListener(IndexClickListener(1,position,this@ContactUsAdapter))

            }
        }
    }


    class ContactUsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
