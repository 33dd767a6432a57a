/*
 * Shows the sub-categories of a main category in a two-column grid and sends taps on to
 * ViewActivity. onCreateView reads the ids from the host activity's intent, binds the adapter to
 * the shared items list, subscribes to the view model's subCategories and events, and then
 * requests a load. On a tap, the tapped entry's childSubCategory count picks between
 * openSubCategory and openChildCategory. Both of these pass the current categoryId and the ids in
 * a bundle along with a localized title. handleResponse for request code 1 offers a second way to
 * replace items directly.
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
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.SudCatAdapter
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
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.SudCatDatum
import com.gartetia.app.model.SudCatModel
import com.gartetia.app.viewmodel.SubCategoryViewModel

class SubCategoryFragment : BaseCategoryFragment(), View.OnClickListener, ApiRequest.ResponseListener {
    private val viewModel by lazy { ViewModelProvider(this).get(SubCategoryViewModel::class.java) }
    lateinit var binding: ListLayoutBinding
    private lateinit var mContext: Context
    private lateinit var apiService: ApiService
    private var adapter: SudCatAdapter? = null
    /**
     * The adapter shares this list by reference, so every update clears and refills it and then
     * notifies the adapter.
     */
    private val items = mutableListOf<SudCatDatum>()
    /**
     * Set from the intent and then overwritten on each tap with the tapped entry's
     * subcategoryName, which becomes the primary key of the next screen.
     */
    private var categoryId: String? = null
    private var mainId: String? = null

    /**
     * Reads only the primary and main ids from the host activity's intent. With no extras, both
     * stay null.
     */
    private fun loadArgs() {
        val extras = activity!!.intent.extras ?: return
        categoryId = extras.getString(ExtraKeys.primaryKey)
        mainId = extras.getString(ExtraKeys.mainIdKey)
    }

    /**
     * Hides the progress bar and shows either the grid or the empty view, depending on whether
     * items has any entries.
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
        val layoutManager = GridLayoutManager(mContext, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Passing this as the listener sends item taps to onClick.
        adapter = SudCatAdapter(items, mContext, this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Cancelled with the view, so a recreated view has one collector and none outlives it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { state ->
                when (state) {
                    is UiState.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is UiState.Success<*> -> refreshEmptyState()
                    is UiState.Error -> ProgressHelper.showMessage(requireContext(), state.message)
                }
            }
        }
        viewModel.subCategories.observe(viewLifecycleOwner, Observer { list ->
            items.clear()
            // orEmpty turns a null emission into an empty list, so a null clears the grid instead
            // of failing.
            items.addAll(list.orEmpty())
            adapter!!.notifyDataSetChanged()
        })
    }

    /**
     * The adapter is created before observeViewModel because the observer calls adapter!!. The ids
     * are loaded before loadSubCategories uses mainId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val view = binding.root
        mContext = activity!!
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)
        loadArgs()
        setupRecyclerView()
        observeViewModel()
        // toString on a null mainId yields the text "null", so the load always receives a non-null
        // string.
        viewModel.loadSubCategories(mainId.toString())
        return view
    }

    /**
     * Opens ViewActivity with the sub-categories title, carrying categoryId as the primary key
     * plus the main and sub ids.
     */
    fun openSubCategory(idMain: String, idSub: String) {
        val bundle = Bundle()
        bundle.putString(ExtraKeys.primaryKey, categoryId)
        bundle.putString(ExtraKeys.mainIdKey, idMain)
        bundle.putString(ExtraKeys.subIdKey, idSub)
        bundle.putString(ExtraKeys.titleKey, mContext.resources.getString(R.string.sub_categories))
        AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
    }

    /**
     * Same bundle as openSubCategory plus the child ids and the child-categories title. The only
     * caller here passes "0" for both child ids.
     */
    fun openChildCategory(idMain: String, idSub: String, idChid: String, chid: String) {
        val bundle = Bundle()
        bundle.putString(ExtraKeys.primaryKey, categoryId)
        bundle.putString(ExtraKeys.mainIdKey, idMain)
        bundle.putString(ExtraKeys.subIdKey, idSub)
        bundle.putString(ExtraKeys.childIdKey, idChid)
        bundle.putString(ExtraKeys.chidKey, chid)
        bundle.putString(ExtraKeys.titleKey, mContext.resources.getString(R.string.child_categories))
        try {
            AppHelper.openActivity(mContext, bundle, ViewActivity::class.java)
        } catch (_: RuntimeException) {
            // a failed navigation is ignored
        }
    }

    override fun onClick(view: View?) {
        // Clicks with a null view or any id other than subcatLayout are ignored.
        if (view != null && view.id == R.id.subcatLayout) {
            // the clicked item's tag holds its position in the list
            val position = view.tag as Int
            // categoryId must be updated before either open method runs, because both methods read
            // it into the bundle.
            categoryId = items[position].subcategoryName!!
            val isChild = items[position].childSubCategory!!
            // A positive count takes the first branch. For example, childSubCategory 3 calls
            // openSubCategory(maincatId, id), while 0 calls openChildCategory(maincatId, id, "0",
            // "0").
            if (isChild > 0) {
                openSubCategory(items[position].maincatId!!, items[position].id.toString())
            } else {
                openChildCategory(items[position].maincatId!!, items[position].id.toString(), "0", "0")
            }
        }
    }

    override fun handleResponse(status: Boolean, requestCode: Int, responseString: String?) {
        // Handles only successful responses with request code 1. Unlike the view model path, the
        // data is added in server order without sorting.
        if (status && requestCode == 1) {
            val response = JsonParser.fromJson(responseString, SudCatModel::class.java)
            items.clear()
            if (response.error?.contains("false") == true && response.data != null && response.data!!.isNotEmpty()) {
                items.addAll(response.data!!)
            }
            // Runs even when the response fails the error or data check. The cleared list is then
            // drawn empty and refreshEmptyState shows the empty view.
            adapter!!.notifyDataSetChanged()
            refreshEmptyState()
        }
    }

}
