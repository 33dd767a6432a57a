/*
 * Displays a PDF whose path and title arrive as intent extras, together with a toolbar, ads and a
 * button that bookmarks the file. onCreate runs the steps in order: window styling, binding, ads
 * initialization, reading extras (which also sets up the toolbar), loading the file, then showing
 * the bookmark button only if the path is not yet saved. Ads load only when the "sp_payment" flag
 * in PdfCache is false, and a loaded interstitial is stored through setInterstitialAd. Back and
 * toolbar navigation both open a confirm dialog with this activity as listener, and the activity
 * finishes only when its yes button is pressed.
 */
package com.gartetia.app.activity

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.cache.PdfCache
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.helper.ProgressHelper
import app.loader.PdfLoader
import app.loader.listener.DownloadListener
import app.loader.request.DownloadRequest
import app.loader.response.DownloadResponse
import app.ui.ToolbarActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.gartetia.app.R
import app.databinding.PdfViewerBinding
import java.io.File

class PdfViewActivity : ToolbarActivity(), View.OnClickListener
{
    // Set in onCreate and read with !! everywhere, so binding must not be used before
    // setContentView runs.
    private var binding: PdfViewerBinding? = null
    private var context: Context? = null

    private var interstitialAd : InterstitialAd? = null
    private val tag = "PdfViewAcvtivity"
    private var title : String = ""
    // Stays null until readIntentExtras runs, and onCreate's pdfPath!! throws if the intent
    // carried no extras.
    private var pdfPath : String? = null

    private fun showExitDialog()
    {
        val title = context!!.resources.getString(R.string.app_name)
        val msg = context!!.getString(R.string.back_msg)
        val noBtnText = context!!.resources.getString(R.string.Cancel)
        val yesBtnText = context!!.resources.getString(R.string.Ok)

        // This activity is the dialog's click listener, so the confirm button is handled in
        // onClick.
        ProgressHelper.showConfirmDialog(context!!, title, msg, noBtnText, yesBtnText , this)
    }

    private fun readIntentExtras()
    {
        val bundle = intent.extras
        // Without extras, pdfPath stays null, title stays empty and no toolbar is set up. With
        // extras, each getString(...)!! throws if its key is missing.
        if(bundle != null)
        {
            pdfPath = bundle.getString(ExtraKeys.getPdfPathKey())!!
            title = bundle.getString(ExtraKeys.getTitleKey())!!

            setupToolbar2(binding!!.toolbar.toolbar, binding!!.toolbar.activityTitle, title)
        }
    }

    private fun releaseResources()
    {
    }

    private fun loadInterstitialAd()
    {
        val adRequest = AdRequest.Builder().build()

        // The ad unit id comes from resources. A failed load stores null, which drops any
        // previously stored interstitial.
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest, object : InterstitialAdLoadCallback()
        {
            override fun onAdLoaded(interstitialAd: InterstitialAd)
            {
                setInterstitialAd(interstitialAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError)
            {
                Log.d(tag, loadAdError.message)
                setInterstitialAd(null)
            }
        })
    }

    // Logs each mediation adapter's status, then requests the banner and the interstitial only
    // when the payment flag reads false.
    private fun onAdsInitialized(initializationStatus: InitializationStatus)
    {
        val adapterStatusMap = initializationStatus.adapterStatusMap
        for (adapterClass in adapterStatusMap.keys)
        {
            val status = adapterStatusMap[adapterClass]

            val msg = String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapterClass,
                status!!.description,
                status.latency)

            Log.d("MyApp", msg)
        }

        if(!PdfCache.getBoolean("sp_payment"))
        {
            val adRequest = AdRequest.Builder().build()
            binding!!.adView.loadAd(adRequest)
            loadInterstitialAd()
        }
    }

    // Hides the button right away so one screen session saves the bookmark only once; the
    // duplicate check happens only in onCreate through isNotBookmarked.
    private fun onSaveBookmarkClicked(view : View)
    {
        binding!!.fab.hide()

        PdfCache.saveBookmark(title, pdfPath!!)
        Toast.makeText(context!!, "Bookmark Saved Successfully", Toast.LENGTH_LONG).show()
    }

    // Downloads or reuses the file through the "PDFFiles" cache. On failure, an error toast is
    // shown and the activity closes. On success, the bottom layout is swapped for the PDF view,
    // which renders from page 0 with annotations and logs load errors under the "Error" tag.
    private fun loadPdfFile(path: String)
    {
        PdfLoader
            .with(this)
            .load(path)
            .cache("PDFFiles", 2)
            .listener(object : DownloadListener
            {
                override fun onError(fileLoadRequest: DownloadRequest, throwable: Throwable)
                {
                    Toast.makeText(context, context!!.resources.getString(R.string.error_wrong_file), Toast.LENGTH_LONG).show()
                    finish()
                }

                override fun onSuccess(fileLoadRequest: DownloadRequest, fileResponse: DownloadResponse)
                {
                    binding!!.bottomLayout.visibility = View.GONE
                    binding!!.pdfView.visibility = View.VISIBLE

                    binding!!.pdfView
                        .fromFile(fileResponse.file as File)
                        .password(null)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .onDraw { canvas, pageWidth, pageHeight, displayedPage -> }
                        .onDrawAll { canvas, pageWidth, pageHeight, displayedPage -> }
                        .onPageError { page, t -> Toast.makeText(context, "Error", Toast.LENGTH_LONG).show() }
                        .onPageChange { page, pageCount -> }
                        .onTap { true }
                        .onError { t -> Log.e("Error", t?.message ?: "Unknown error") }
                        .enableAnnotationRendering(true)
                        .load()
                }
            })
    }

    private fun setupToolbar2(toolbar: Toolbar, toolbarTitle: TextView , title: String )
    {
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // The title is parsed as HTML, so markup in it is rendered rather than shown as literal
        // text.
        toolbarTitle.text = Html.fromHtml(title)
    }

    private fun onNavigationClick(view: View)
    {
        showExitDialog()
    }

    // Back never closes the screen directly; it always goes through the confirm dialog.
    override fun onBackPressed()
    {
        showExitDialog()
    }


    override fun onClick(view: View?)
    {
        // Any other clicked id is ignored. Yes closes the dialog before finishing the activity.
        if(view!!.id == R.id.yesBtn)
        {
            ProgressHelper.hide()
            finish()
        }
    }

    // Returns false as soon as any saved bookmark's image equals pdfPath. An empty bookmark list,
    // or no match, gives true.
    fun isNotBookmarked(): Boolean
    {
        val bookmarks = PdfCache.getBookmarks()
        for(bookmark in bookmarks)
        {
            if(bookmark.image.equals(pdfPath))
                return false
        }

        return true
    }

    // Called from the ad load callback, with null when loading failed.
    fun setInterstitialAd(interstitialAd: InterstitialAd?)
    {
        this.interstitialAd = interstitialAd
    }

    public override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)

        AppHelper.setSecureWindow(this)

        val view = window.decorView.findViewById<View>(android.R.id.content)
        AppHelper.applyLightStatusBar(view, this, R.color.commonbg)

        binding = DataBindingUtil.setContentView(this, R.layout.pdfview_layout)
        MobileAds.initialize(this) { onAdsInitialized(it) }

        context = this

        readIntentExtras()


        // The load starts before the bookmark button is configured. The button is shown only for
        // an unsaved path, but its click handler is attached either way.
        loadPdfFile(pdfPath!!)
        if(isNotBookmarked())
            binding!!.fab.show()
        binding!!.fab.setOnClickListener { onSaveBookmarkClicked(it) }
    }

    override fun onDestroy()
    {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        releaseResources()
    }


}
