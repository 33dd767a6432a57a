/*
 * Lists the main link categories and opens a subcategory screen for a tapped category that has
 * subcategories. onCreateView inflates the binding, takes the host activity as context, builds the
 * ApiService, reads the intent extras, sets the PdfCache key, builds the recycler view and sends
 * one category request with code 1 and no loader. handleResponse fills categories from the
 * category field of the parsed SliderModel and switches between list and empty view. onClick finds
 * the tapped category through its position tag.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MainCategoryChildAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.network.RetrofitClient
import app.cache.PdfCache
import com.google.gson.JsonObject
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.MainCategory
import com.gartetia.app.model.SliderModel
import retrofit2.Call

class MainCategoryFragment : Fragment(), View.OnClickListener,
        ApiRequest.ResponseListener {
    /**
     * Inflated in onCreateView; all view updates here go through it.
     */
    lateinit var binding: ListLayoutBinding

    /**
     * Set to the host activity in onCreateView and used for the request, the adapter, resources
     * and the helper call.
     */
    private lateinit var context: Context
    private lateinit var apiService: ApiService

    /**
     * Read from the extras, then replaced with the tapped category's name on each click.
     */
    private var title: String? = null
    private var extraId: String? = null
    private var extraType: String? = null

    /**
     * Rows in adapter position order; row tags index into this list.
     */
    private var categories: MutableList<MainCategory> = ArrayList()
    private var adapter: MainCategoryChildAdapter? = null


    /**
     * Reads the host activity's intent, not fragment arguments; activity!! throws when detached.
     */
    private fun loadArguments() {
        val extras = activity!!.intent.extras
        if (extras != null) {
            title = extras.getString(ExtraKeys.titleKey())
            extraId = extras.getString(ExtraKeys.idKey())
            extraType = extras.getString(ExtraKeys.typeKey())
        }
    }

    /**
     * Wraps the call in a new ApiRequest that answers through handleResponse with this request
     * code.
     */
    private fun executeCall(call: Call<JsonObject>, requestCode: Int, showLoader: Boolean) {
        ApiRequest().execute(context, call, this, showLoader, requestCode)
    }

    /**
     * Always hides the progress bar; one or more categories shows the list, zero shows the empty
     * view.
     */
    private fun updateVisibility() {
        binding.progressBar.visibility = View.GONE
        if (categories.size > 0) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before the request, because handleResponse dereferences adapter with !!.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        adapter = MainCategoryChildAdapter(categories, context, this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The tag is the row position as an Int. A null name or null subcategory count throws, and a
     * count of zero only updates title.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rowLayout -> {
                val intValue = view.tag as Int
                title = categories[intValue].categoryName!!
                // only categories with sub categories are opened
                if (categories[intValue].noOfSubcategories!! > 0) {
                    val b = Bundle()
                    b.putString(ExtraKeys.titleKey(), title)
                    // The category id goes under the id key, which LinkSubCategoryFragment reads
                    // into mainCatId.
                    b.putString(ExtraKeys.idKey(), categories[intValue].id.toString())
                    // The label is a string resource, read through the activity context.
                    b.putString(ExtraKeys.labelKey(), context.resources.getString(R.string.sub_category))
                    AppHelper.openActivity(context, b, ViewActivity::class.java)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val view: View
        // attachToRoot is false because the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        view = binding.root

        context = activity!!
        val apiInterface = RetrofitClient.getClient(context).create(
                ApiService::class.java
        )
        apiService = apiInterface
        loadArguments()

        // set cache key
        PdfCache.setKey("sp_payment")

        // Setup recyclerView
        setupRecyclerView()

        // callGetLinkCategory Api
        val getlinkcategory_call = apiService.getLinkCategories(AppConstants.TOKEN, "1")
        // Code 1 matches the only branch in handleResponse; the layout's progress bar shows until
        // updateVisibility hides it.
        executeCall(getlinkcategory_call, 1, false)

        return view
    }

    /**
     * Replies with any other request code are ignored.
     */
    override fun handleResponse(isSuccess: Boolean, requestCode: Int, response: String?) {
        if (isSuccess) {
            if (requestCode == 1) {
                // The reply is parsed as SliderModel, and its rows come from the category field.
                val temp = JsonParser.fromJson(response, SliderModel::class.java)
                // Cleared before the error check, so an error reply or a null or empty category
                // field leaves zero rows and the empty view.
                categories.clear()
                if (temp.error.equals("false")) {
                    if (temp.category != null && temp.category!!.isNotEmpty()) {
                        categories.addAll(temp.category!!)
                        adapter!!.notifyDataSetChanged()
                    }
                }
                updateVisibility()
            }
        } else if (requestCode == 1) {
            // A failed request hides the loader and shows the rows held so far, or the empty view.
            updateVisibility()
        }
    }
}
