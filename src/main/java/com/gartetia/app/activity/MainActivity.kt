/*
 * Shows a category list read from Firestore in a RecyclerView and, on the same screen, downloads
 * and renders a fixed remote PDF. onCreate wires the steps in order: binding and context, ads,
 * Firebase handles, an adapter over the shared categories list, a one-time Firestore fetch that
 * refills that list in place, a Realtime Database listener kept until onDestroy removes it, and
 * finally the PDF load. Taps on a row's image come back to onClick, which reads the row position
 * from the view's tag.
 */
package com.gartetia.app.activity

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import app.helper.AppHelper
import app.loader.PdfLoader
import app.loader.listener.DownloadListener
import app.loader.request.DownloadRequest
import app.loader.response.DownloadResponse
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.gartetia.app.R
import app.databinding.PdfListBinding
import com.gartetia.app.model.CategoryModel
import java.io.File

class MainActivity : AppCompatActivity(), View.OnClickListener
{
    private lateinit var binding: PdfListBinding

    private lateinit var context: Context

    private lateinit var database: DatabaseReference
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore


    // The adapter holds this same list instance, so updates must mutate it in place rather than
    // assign a new list, or the adapter would keep showing the old one.
    private val categories = ArrayList<CategoryModel>()
    // Holds the registered database listener so onDestroy can detach it; stays null until onCreate
    // registers one.
    private var postListener: ValueEventListener? = null


    private lateinit var customAdapter : CategoryAdapter


    private fun setupRecyclerView()
    {
        // This activity is passed as the View.OnClickListener, and onClick then expects the tapped
        // image's tag to hold its row position.
        customAdapter = CategoryAdapter(categories, context, this)

        val layoutManager = LinearLayoutManager(context)
        // The divider follows the layout manager's orientation, which is vertical for
        // LinearLayoutManager(context).
        val dividerItemDecoration = DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation)

        with(binding.recyclerView)
        {
            this.layoutManager = layoutManager
            this.adapter = customAdapter
            addItemDecoration(dividerItemDecoration)
        }
    }


    // Logs one line per mediation adapter with its name, description and latency. The status!! is
    // safe only as long as each key in the map has a non-null value.
    private fun logAdapterStatuses(initializationStatus: InitializationStatus)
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
    }



    // Downloads the fixed PDF into the "PDFFiles" cache folder. On success, the file is shown from
    // page 0 with vertical swiping and double-tap zoom. A download error and each page render
    // error show an "Error" toast.
    private fun loadPdf()
    {
        PdfLoader
            .with(this)
            .load("https://kotlinlang.org/docs/kotlin-docs.pdf")
            .cache("PDFFiles", 4)
            .listener(object : DownloadListener
            {
                override fun onError(fileLoadRequest: DownloadRequest, throwable: Throwable)
                {
                    Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
                }

                override fun onSuccess(fileLoadRequest: DownloadRequest, fileResponse: DownloadResponse)
                {
                    val pdfFile = fileResponse.file


                    // The response's file is cast to File, so any other type throws
                    // ClassCastException; a null password only suits unencrypted files.
                    binding.pdfView.fromFile(pdfFile as File)
                        .password(null)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .onDraw(object : OnDrawListener
                        {
                            override fun onLayerDrawn(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {

                            }

                        })
                        .onDrawAll(object : OnDrawListener
                        {
                            override fun onLayerDrawn(canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int) {

                            }

                        })
                        .onPageError(object : OnPageErrorListener
                        {
                            override fun onPageError(page: Int, t: Throwable) {
                                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
                            }

                        })
                        .onPageChange(object : OnPageChangeListener
                        {
                            override fun onPageChanged(page: Int, pageCount: Int) {

                            }

                        })
                        .load()
                }
            })
    }



    // Returns the live list and not a copy, so changes made by a caller also change what the
    // adapter shows.
    fun getCategories() : ArrayList<CategoryModel>
    {
        return this.categories;
    }

    override fun onClick(view: View?)
    {
        // Only taps on R.id.imageView are handled. The tag must be an Int row position within
        // categories, or the cast or the index throws.
        if (view!!.id == R.id.imageView)
        {
            val position = view.tag as Int
            Toast.makeText(context, categories[position].url, Toast.LENGTH_LONG).show()
        }
    }

    public override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)

        AppHelper.setSecureWindow(this)


        // The content view is set here, before setupRecyclerView first reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        context = this

        MobileAds.initialize(this) { logAdapterStatuses(it) }

        database = FirebaseDatabase.getInstance().reference
        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        setupRecyclerView()


        // auth.uid!! throws NullPointerException when no user is signed in, so this screen
        // requires a signed-in user.
        val refName = database.child("category").child(auth.uid!!)

        // Reads every "category" document once. An empty result leaves the current list untouched.
        // Each field is turned into a String and "id" is parsed with toInt: a stored 7 becomes "7"
        // and then 7, while a missing id becomes "null" and throws NumberFormatException.
        db.collection("category")
            .get()
            .addOnSuccessListener { task ->
                if (!task.isEmpty)
                {
                    val docs = task.documents
                    // Clearing first means a second successful fetch replaces the entries instead
                    // of appending duplicates.
                    categories.clear()
                    (0 until docs.size).mapTo(categories) { CategoryModel(docs[it].data!!.get("des").toString(), docs[it].data!!.get("name").toString(), docs[it].data!!.get("id").toString().toInt(), docs[it].data!!.get("url").toString()) }

                    customAdapter.notifyDataSetChanged()
                }
            }

        // This local shadows the field of the same name. The field is set from
        // addValueEventListener's return value, which is this same listener.
        val postListener = object : ValueEventListener
        {
            override fun onDataChange(dataSnapshot: DataSnapshot)
            {
                Toast.makeText(baseContext, "Success", Toast.LENGTH_SHORT).show()
            }

            override fun onCancelled(databaseError: DatabaseError)
            {
                Toast.makeText(baseContext, "Failed to load post.", Toast.LENGTH_SHORT).show()
            }
        }
        // Listens on the database root. It fires once with current data and again on every change
        // anywhere below it, showing a toast each time, until onDestroy removes it.
        this.postListener = database.addValueEventListener(postListener)


        // The PDF download starts last, after the list setup and the data requests have been
        // issued.
        loadPdf()
    }

    override fun onDestroy()
    {
        // Detaches the listener only if one was registered, so the database stops calling back
        // into a destroyed activity.
        postListener?.let { database.removeEventListener(it) }
        super.onDestroy()
    }
}
