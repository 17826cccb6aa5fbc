/*
 * Shows either the About Us or the Terms screen, depending on the "Tag" argument set by
 * newInstance. onCreateView inflates the layout and starts the shimmer placeholder. onStart then
 * fills in content from SessionStore's live data: HTML text and a contact button for About Us, a
 * remote image for Terms. After 1200 ms it posts HideShimmerTask. getCachedView memoises
 * findViewById lookups against the current view; onDestroyView empties that cache.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ResourceIds
import app.places.LocaleUtils
import app.places.SessionStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.quasarex.R
import com.quasarex.view.ContactUsActivity
import com.quasarex.view.customViews.MyButtonRegular
import org.jetbrains.anko.startActivity

class AboutUsFragment : Fragment() {

    /**
     * Root view set in onCreateView; getRootView and the delayed WebView load read it, so they
     * must run after inflation.
     */
    private lateinit var vi: View
    private lateinit var act: Activity
    /**
     * Created lazily by getCachedView and cleared in onDestroyView, so views from a destroyed
     * hierarchy are not reused.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {

        @JvmStatic
        fun newInstance(tag: String): Fragment =
            AboutUsFragment().apply {
                // onStart reads this key with arguments!!, so the fragment must be built through
                // newInstance.
                arguments = bundleOf("Tag" to tag)
            }

        @JvmStatic
        fun getTagAboutUs(): String = "AboutUs"

        @JvmStatic
        fun getRootView(fragment: AboutUsFragment): View = fragment.vi

        @JvmStatic
        fun getTagTerms(): String = "Terms"

        @JvmStatic
        fun loadHtmlContent(webView: WebView, strText: String) {
            try {
                val replaced: String =
                    Regex("(\r\n|\n)").replace(strText, "<br />")
                val direction = if (LocaleUtils.isArabicLocale()) "rtl" else "ltr"
                val fontPath = if (LocaleUtils.isArabicLocale()) "fonts/arabic_font_new_medium.otf" else "fonts/prometo_regular.ttf"
                val htmlHead =
                    "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/$fontPath\")}body {font-family: MyFont;font-size: 15px;text-align: justify; line-height: 1.5;}</style></head><body dir=\"$direction\">"
                val html = htmlHead + replaced + "</body></html>"
                Log.d("MyHtmlString", "" + html)
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            } catch (e2: Exception) {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity; the Contact Us click
        // uses this reference.
        this.act = context as Activity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_about_us,
            container as ViewGroup?,
            false
        )
        // swallow clicks so they don't reach views underneath
        view.setOnClickListener { }
        vi = view

        return try {
            // Any failure here is caught and the inflated view is still returned.
            view.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayoutAboutUs).visibility =
                View.VISIBLE
            vi.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayoutAboutUs)
                .startShimmer()
            view
        } catch (e1: Exception) {
            view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onStart() {
        super.onStart()

        val bundle = arguments!!

        val tag = bundle.getString("Tag")
        // The comparison ignores case. A null tag yields false, so any tag other than "AboutUs"
        // falls into the Terms branch.
        val isAboutUs = tag.equals(getTagAboutUs(), ignoreCase = true)

        if (!isAboutUs) {

            (getCachedView(ResourceIds.btnContactUs) as MyButtonRegular)
                .visibility = View.GONE

            val termsModel = SessionStore.termsLiveData.value
            // Loads only when the trimmed path is longer than four characters; a null model skips
            // the image.
            if (termsModel != null && termsModel.strImageUrl.trim().length > 4) {
                val url = "https://app.service.example/" + termsModel.strImageUrl
                val imageTarget = getCachedView(ResourceIds.imgAboutUs) as ImageView
                Glide.with(this)
                    .load(url)
                    .into(imageTarget)
            }

        } else {
            val data = SessionStore.aboutUsLiveData.value

            if (data != null) {

                // Handler() binds to the calling thread's looper. The WebView text is loaded 700
                // ms later, reading vi at that time.
                Handler().postDelayed({
                    try {
                        loadHtmlContent(
                            vi.findViewById<WebView>(
                                ResourceIds.webView
                            ),
                            data.strTitle.trim()
                        )
                    } catch (e2: Exception) {
                    }
                }, 700)

                // The same length rule as the Terms branch gates the image, but what loads is the
                // bundled logo drawable.
                if (data.strImageUrl.trim().length > 4) {
                    val requestManager = Glide.with(this)
                    // default request options for this fragment's loads
                    requestManager.applyDefaultRequestOptions(RequestOptions().dontAnimate())
                    requestManager.load(R.drawable.splash_title_logo)
                        .into(getCachedView(ResourceIds.imgAboutUs) as ImageView)
                }
            }

            (getCachedView(ResourceIds.btnContactUs) as MyButtonRegular).setOnClickListener {
                act.startActivity<ContactUsActivity>()
            }
        }

        try {
            Handler().postDelayed(HideShimmerTask(this), 1200)
        } catch (e4: Exception) {
        }
    }

    /**
     * Returns null when the fragment has no view. A null lookup result is stored, but because get
     * then returns null again, the lookup is repeated on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById<View>(id)
            viewCache?.put(id, view)
        }
        return view
    }
    
}
