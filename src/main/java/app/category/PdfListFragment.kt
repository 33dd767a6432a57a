/*
 * Shows a list of PDF entries taken from PdfCache bookmarks and opens a tapped entry in
 * PdfViewActivity for a result. onCreateView reads the intent extras, fills pdfList from the
 * cache, attaches the adapter and sets list-or-empty visibility; no request is made there.
 * handleResponse can instead replace the list with a sorted, parsed JSON reply. The adapter and
 * both paths share pdfList, which is changed in place and never reassigned.
 */
package app.category

import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PdfAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import app.network.ApiRequest
import com.gartetia.app.api.ApiService
import app.network.JsonParser
import app.network.RetrofitClient
import app.cache.PdfCache
import com.gartetia.app.model.PdfDataModel
import com.gartetia.app.model.PdfListModel
import java.util.Collections

class PdfListFragment : Fragment(), View.OnClickListener, ApiRequest.ResponseListener {

    /**
     * Holds the title extra at first, then the question text of the last tapped row.
     */
    private var selectedPdfId: String? = null
    private var mainId: String? = null
    private var subId: String? = null
    private var childId: String? = null
    private var extraSource: String? = null

    private var pdfList: MutableList<PdfDataModel> = ArrayList()
    private var pdfListAdapter: PdfAdapter? = null

    lateinit var binding: ListLayoutBinding
    private lateinit var mContext: Context
    private lateinit var apiService: ApiService

    private fun loadArguments() {
        // Takes its values from the activity's intent; missing extras leave the fields null.
        val bundle = requireActivity().intent.extras
        if (bundle != null) {
            selectedPdfId = bundle.getString(ExtraKeys.titleKey())
            mainId = bundle.getString(ExtraKeys.mainIdKey())
            subId = bundle.getString(ExtraKeys.subIdKey())
            childId = bundle.getString(ExtraKeys.childIdKey())
            // Read from the chid key, not a separate source key.
            extraSource = bundle.getString(ExtraKeys.chidKey())
        }
    }

    private fun updateEmptyState() {
        // Hides the progress bar whatever the count, then toggles between the list and the empty
        // view.
        binding.progressBar.visibility = View.GONE
        if (pdfList.size > 0) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The adapter receives pdfList itself, so later clear and addAll calls show up after a
        // notify.
        pdfListAdapter = PdfAdapter(pdfList, mContext, this)
        binding.recyclerView.adapter = pdfListAdapter
    }

    override fun onClick(view: View?) {
        // Created before the click check, so clicks on other views build a bundle that is never
        // used.
        val bundle = Bundle()
        if (view != null && view.id == R.id.rowLayout) {
            // The row's tag holds the item position
            val index = view.tag as Int
            // Both the question and the image must be non-null, or the !! operators throw.
            selectedPdfId = pdfList[index].question!!
            bundle.putString(ExtraKeys.titleKey(), selectedPdfId)
            bundle.putString(ExtraKeys.imageKey(), pdfList[index].image!!)
            // Request code 1005 identifies this launch when the result comes back.
            AppHelper.openActivityForResult(mContext, bundle, PdfViewActivity::class.java, 1005)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val root = binding.root
        mContext = requireActivity()
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)
        loadArguments()
        // Use cached PDF list — no API call needed. It replaces what an earlier view of this
        // fragment showed.
        pdfList.clear()
        // Whatever the cache holds at view creation becomes the list; an empty cache shows the
        // empty view.
        pdfList.addAll(PdfCache.getBookmarks())
        setupRecyclerView()
        updateEmptyState()
        return root
    }

    override fun handleResponse(status: Boolean, requestType: Int, response: String?) {
        if (status && requestType == 1) {
            val model = JsonParser.fromJson(response, PdfListModel::class.java)
            pdfList.clear()
            // Data is added only when error equals "false" and the list has items; otherwise the
            // list stays cleared.
            if (model.error.equals("false") && model.data != null && !model.data!!.isEmpty()) {
                // Sorts the parsed list in place by PdfDataModel's natural order before copying
                // it, so rows appear in that order.
                Collections.sort(model.data!!)
                pdfList.addAll(model.data!!)
                pdfListAdapter!!.notifyDataSetChanged()
            }
            updateEmptyState()
        }
    }
}
