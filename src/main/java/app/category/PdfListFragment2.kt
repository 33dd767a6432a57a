/*
 * Shows a vertical list of PDF entries for the category chosen in the host activity's intent
 * extras, and opens a viewer screen when a row is tapped. onCreateView runs the setup in a fixed
 * order: it reads the ids, binds the adapter to the shared items list, subscribes to the view
 * model, and then asks it to fetch. Two paths can refill items: the view model's pdfs stream and
 * handleResponse for request code 1. Each path replaces the whole list in place. The loading, list
 * and empty views are then switched by refreshEmptyState.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PdfAdapter
import app.network.ApiRequest
import app.network.JsonParser
import app.network.RetrofitClient
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.helper.ExtraKeys
import app.helper.ProgressHelper
import util.UiState
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.PdfDataModel
import com.gartetia.app.model.PdfListModel
import com.gartetia.app.viewmodel.PdfListViewModel
import java.util.Collections

class PdfListFragment2 : BasePdfFragment(), View.OnClickListener, ApiRequest.ResponseListener {
    /**
     * Scoped to this fragment and created on first access, so a configuration change reuses the
     * same view model instead of starting a new fetch state.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PdfListViewModel::class.java) }
    lateinit var binding: ListLayoutBinding
    private lateinit var mContext: Context
    private lateinit var apiService: ApiService
    private var adapter: PdfAdapter? = null
    /**
     * The adapter holds this same list, so updates clear and refill it in place and then notify
     * the adapter; the list is never reassigned.
     */
    private val items = mutableListOf<PdfDataModel>()
    private var pdfId: String? = null
    private var idMain: String? = null
    private var idSub: String? = null
    private var idChid: String? = null
    private var chid: String? = null

    /**
     * Reads the host activity's intent, not the fragment arguments. With no extras, all five ids
     * stay null, and onCreateView then fetches with "0" for each.
     */
    private fun loadArgs() {
        val extras = activity!!.intent.extras ?: return
        pdfId = extras.getString(ExtraKeys.primaryKey)
        idMain = extras.getString(ExtraKeys.mainIdKey)
        idSub = extras.getString(ExtraKeys.subIdKey)
        idChid = extras.getString(ExtraKeys.childIdKey)
        chid = extras.getString(ExtraKeys.chidKey)
    }

    /**
     * Hides the progress bar and shows exactly one of the list or the empty view, based on what
     * items holds at the moment of the call.
     */
    private fun refreshEmptyState() {
        binding.progressBar.visibility = View.GONE
        if (items.isNotEmpty()) {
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
        // Passing this as the listener sends row taps to onClick.
        adapter = PdfAdapter(items, mContext, this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Cancelled with the view, so a recreated view has one collector and none outlives it.
        viewLifecycleOwner.lifecycleScope.launch {
            // A Success state only re-checks visibility against the current items. The list
            // contents themselves come from the pdfs observer below.
            viewModel.events.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is UiState.Success<*> -> refreshEmptyState()
                    is UiState.Error -> ProgressHelper.showMessage(requireContext(), state.message)
                }
            }
        }
        viewModel.pdfs.observe(viewLifecycleOwner, Observer { list ->
            items.clear()
            items.addAll(list as List<PdfDataModel>)
            adapter!!.notifyDataSetChanged()
        })
    }

    /**
     * setupRecyclerView must run before observeViewModel, because the observer dereferences
     * adapter. loadArgs must run before the fetch so that the ids are set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val view = binding.root
        mContext = activity!!
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)
        loadArgs()
        setupRecyclerView()
        observeViewModel()
        // Missing ids become "0". For example, with only mainIdKey set to "7", the call is
        // fetchPdfs("7", "0", "0", "0").
        viewModel.fetchPdfs(idMain ?: "0", idSub ?: "0", idChid ?: "0", chid ?: "0")
        return view
    }

    override fun onClick(view: View?) {
        val bundle = Bundle()
        if (view?.id == R.id.rowLayout) {
            // the clicked row's tag holds its position in the list
            val position = view.tag as Int
            // The row's question is stored as pdfId and passed as the primary key, together with
            // the row's image, under request code 1005.
            pdfId = items[position].question!!
            bundle.putString(ExtraKeys.primaryKey, pdfId)
            bundle.putString(ExtraKeys.imageKey, items[position].image!!)
            AppHelper.openActivityForResult(mContext, bundle, PdfViewActivity::class.java, 1005)
        }
    }

    override fun handleResponse(status: Boolean, requestCode: Int, responseString: String?) {
        // Only successful responses with request code 1 are handled; any other call is ignored.
        if (status && requestCode == 1) {
            val response = JsonParser.fromJson(responseString, PdfListModel::class.java)
            items.clear()
            if (response.error?.contains("false") == true && response.data != null && response.data!!.isNotEmpty()) {
                // Sorts by the natural ordering of PdfDataModel before display. When error lacks
                // "false" or data is null or empty, items stays cleared and the empty view is
                // shown.
                Collections.sort(response.data!!)
                items.addAll(response.data!!)
                adapter!!.notifyDataSetChanged()
            }
            refreshEmptyState()
        }
    }

}
