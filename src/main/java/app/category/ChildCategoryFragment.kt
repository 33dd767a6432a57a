/*
 * Shows the child categories of a main and sub category read from the host activity's intent, and
 * sends a tapped row either to another listing or to a detail screen. onCreateView inflates the
 * layout, reads the ids, builds the RecyclerView around childList, subscribes to the view model
 * and then asks it to fetch, defaulting missing ids to "0". The view model's categories LiveData
 * refills childList, while its events flow drives the progress bar, error messages and the
 * list-or-empty toggle. handleResponse is a second path that fills the same list from a JSON
 * reply. Both paths change childList in place because the adapter holds that same instance.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import app.adapter.ChildSubCatAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.helper.ExtraKeys
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.activity.ViewActivity2
import app.network.ApiRequest
import com.gartetia.app.api.ApiService
import app.network.JsonParser
import app.network.RetrofitClient
import com.gartetia.app.model.ChildCatModel
import com.gartetia.app.model.ChildSubCatDatum
import util.UiState
import app.helper.ProgressHelper
import com.gartetia.app.viewmodel.ChildCategoryViewModel

class ChildCategoryFragment : BaseFragment(), View.OnClickListener, ApiRequest.ResponseListener {

    /**
     * Starts as the title extra, is overwritten with the tapped row's name in onClick, and is
     * forwarded to the next screen.
     */
    private var title: String? = null
    private var mainId: String? = null
    private var subId: String? = null

    /**
     * The adapter keeps this exact list, so it is cleared and refilled but never reassigned.
     */
    private var childList: MutableList<ChildSubCatDatum> = ArrayList()
    private var adapter: ChildSubCatAdapter? = null

    lateinit var binding: ListLayoutBinding
    private lateinit var mContext: Context
    private lateinit var apiService: ApiService

    /**
     * Scoped to the fragment rather than its view, so the same view model and its data survive a
     * view being recreated.
     */
    private val viewModel: ChildCategoryViewModel by lazy {
        ViewModelProvider(this).get(ChildCategoryViewModel::class.java)
    }

    private fun loadArguments() {
        // Reads the activity's intent, not fragment arguments; with no extras all three fields
        // stay null.
        val bundle = requireActivity().intent.extras
        if (bundle != null) {
            title = bundle.getString(ExtraKeys.titleKey())
            mainId = bundle.getString(ExtraKeys.mainIdKey())
            subId = bundle.getString(ExtraKeys.subIdKey())
        }
    }

    /**
     * Always hides the progress bar, then shows either the list or the empty view; for example, 3
     * items show the list and 0 items show the empty view.
     */
    private fun updateEmptyState() {
        binding.progressBar.visibility = View.GONE
        if (childList.size > 0) {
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
        adapter = ChildSubCatAdapter(childList, mContext, this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Cancelled with the view, so a recreated view has one collector and none outlives it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is UiState.Error -> ProgressHelper.showMessage(requireContext(), state.message)
                    is UiState.Success<*> -> updateEmptyState()
                    else -> {}
                }
            }
        }

        // Observing with the view's owner stops updates once the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            childList.clear()
            // Null entries are dropped, so the adapter only ever sees non-null items.
            childList.addAll(categories.filterNotNull())
            // Relies on setupRecyclerView having run first, which onCreateView ensures by calling
            // it before observeViewModel.
            adapter!!.notifyDataSetChanged()
        }
    }

    fun openChildListing(idMain: String, idSub: String, idChid: String) {
        val bundle = Bundle()
        bundle.putString(ExtraKeys.titleKey(), title)
        bundle.putString(ExtraKeys.mainIdKey(), idMain)
        bundle.putString(ExtraKeys.subIdKey(), idSub)
        bundle.putString(ExtraKeys.childIdKey(), idChid)
        // The source string tells the opened screen that it was reached from a child listing.
        bundle.putString(ExtraKeys.sourceKey(), mContext.resources.getString(R.string.source_child))
        AppHelper.openActivity(mContext, bundle, ViewActivity2::class.java)
    }

    fun openItemDetail(idMain: String, idSub: String, idChid: String, chid: String) {
        val bundle = Bundle()
        bundle.putString(ExtraKeys.titleKey(), title)
        bundle.putString(ExtraKeys.mainIdKey(), idMain)
        bundle.putString(ExtraKeys.subIdKey(), idSub)
        bundle.putString(ExtraKeys.childIdKey(), idChid)
        bundle.putString(ExtraKeys.chidKey(), chid)
        bundle.putString(ExtraKeys.sourceKey(), mContext.resources.getString(R.string.source_category))
        // Uses a different source string and target activity than openChildListing.
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.rowLayout) {
            // Expects the adapter to have tagged the row with its Int position; any other tag type
            // throws ClassCastException.
            val index = view.tag as Int
            // Throws if the tapped item has no name.
            title = childList[index].childsubcategoryName!!
            // Items with children open another listing, the rest open the detail view
            if (childList[index].noOfChild > 0) {
                openChildListing(
                    childList[index].maincatId.toString(),
                    childList[index].subcategoryId.toString(),
                    childList[index].id.toString()
                )
            } else {
                openItemDetail(
                    childList[index].maincatId.toString(),
                    childList[index].subcategoryId.toString(),
                    childList[index].id.toString(),
                    "0"
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This uses the same list_layout as the PDF list, so the same binding views
        // exist here.
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val root = binding.root
        // Stored as the activity so later calls do not depend on the fragment still being
        // attached.
        mContext = requireActivity()
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)
        loadArguments()
        setupRecyclerView()
        observeViewModel()
        // Must come after observeViewModel so the collectors are already in place when results
        // arrive.
        viewModel.fetchChildCategories(mainId ?: "0", subId ?: "0")
        return root
    }

    override fun handleResponse(status: Boolean, requestType: Int, response: String?) {
        // Only successful replies for request type 1 are handled; others are ignored.
        if (status && requestType == 1) {
            val model = JsonParser.fromJson(response, ChildCatModel::class.java)
            childList.clear()
            // The error field is compared as the string "false"; an error reply or empty data
            // leaves the list cleared, and updateEmptyState then shows the empty view.
            if (model.error.equals("false") && model.data != null && !model.data!!.isEmpty()) {
                childList.addAll(model.data!!)
                adapter!!.notifyDataSetChanged()
            }
            updateEmptyState()
        }
    }
}
