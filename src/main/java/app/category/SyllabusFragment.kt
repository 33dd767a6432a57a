/*
 * Shows a name-sorted list of syllabus entries loaded from a Firestore collection picked by the
 * host activity's category extra, and opens a PDF viewer when an entry is tapped. onCreateView
 * reads the extras, wires the RecyclerView and adapter to the models list, then queries Firestore.
 * The success callback refills that same list in place and notifies the adapter. The adapter gets
 * this fragment as its click listener, and openPdf reads the tapped row's index from the view tag.
 */
package app.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SyllabusDegreeAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.model.SyllabusDegreeModel

class SyllabusFragment: Fragment(), View.OnClickListener {

    lateinit var binding: ListLayoutBinding

    /**
     * Handed to the adapter in setupRecycler, then cleared and refilled in place by the query
     * callback.
     */
    private var models: MutableList<SyllabusDegreeModel> = ArrayList()
    private var adapter: SyllabusDegreeAdapter? = null
    private lateinit var mContext: Context

    private var category: String? = null

    private lateinit var db: FirebaseFirestore

    private fun getExtras() {
        val activity: Activity = this.activity!!
        val intent: Intent = activity.intent
        val extras: Bundle? = intent.extras
        extras?.run {
            extras.getString(ExtraKeys.nameKey())
            category = extras.getString(ExtraKeys.categoryKey())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val view: View = binding.root

        // Must be set before setupRecycler, which builds the layout manager and adapter from it.
        mContext = activity!!

        // Runs before the category check so that category holds the intent's value.
        getExtras()

        //RecyclerView
        setupRecycler()

        db = FirebaseFirestore.getInstance()

        // With no category extra, no query runs and the views keep their inflated visibility.
        if (category != null) {
            var cate: String = category!!
            // Maps a category equal to a string resource onto a collection name; a diploma
            // category becomes "Syllabus_Diploma", and any other text is used as the collection
            // name unchanged.
            if (cate == mContext.resources.getString(R.string.exam_cate_diploma)) {
                cate = "Syllabus_Diploma"
            } else if (cate == mContext.resources.getString(R.string.exam_cate_deg_sem_a)) {
                cate = "Syllabus_Degree_SemesterA"
            }

            db.collection(cate).get()
                .addOnSuccessListener { queryDocumentSnapshots ->
                    if (!queryDocumentSnapshots.isEmpty) {
                        val snapshotList: MutableList<DocumentSnapshot> = queryDocumentSnapshots.documents
                        models.clear()
                        for (d: DocumentSnapshot in snapshotList) {
                            // Each field goes through toString, so a missing image, name or link
                            // becomes the text "null".
                            val obj: SyllabusDegreeModel = SyllabusDegreeModel(d.data!!["image"].toString(), d.data!!["name"].toString(), 0, d.data!!["link"].toString())
                            models.add(obj)
                        }
                        // Sorts ascending by name before the adapter is notified.
                        if (models.size > 1) {
                            models.sortWith(Comparator { p0: SyllabusDegreeModel, p1: SyllabusDegreeModel -> compareValues(p0.name, p1.name) })
                        }

                        // Not null, because setupRecycler ran before the query was started.
                        adapter!!.notifyDataSetChanged()

                        binding.progressBar.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
        }

        return view
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        adapter = SyllabusDegreeAdapter(models, mContext, this)
        binding.recyclerView.adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_lay -> openPdf(v)
            else -> Log.e("", "")
        }
    }

    fun openPdf(v: View?) {
        // Expects the tapped view's tag to hold an Int index into models.
        val position: Int = v!!.tag as Int

        val bundle: Bundle = Bundle()
        bundle.putString(ExtraKeys.nameKey(), models[position].name)
        bundle.putString(ExtraKeys.linkKey(), models[position].link)
        AppHelper.openActivityForResult(mContext, bundle, PdfViewActivity::class.java, 1005)
    }
}
