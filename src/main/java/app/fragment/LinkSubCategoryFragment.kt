/*
 * Lists the link subcategories of one main category and opens the next level for a tapped row that
 * has children. onCreateView inflates the binding, takes the host activity as context, builds the
 * ApiService, reads the title and main category id from the activity's intent extras, builds the
 * recycler view and sends one request with code 1 and no loader. handleResponse refills
 * subCategories from the reply and switches between list and empty view. onClick finds the tapped
 * row in that list through its position tag.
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
import app.adapter.LinkSubCatAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.network.RetrofitClient
import com.google.gson.JsonObject
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.LinkSubCatModel
import retrofit2.Call

class LinkSubCategoryFragment : Fragment(), View.OnClickListener,
    ApiRequest.ResponseListener {

    /**
     * Inflated in onCreateView; every view access here depends on it.
     */
    lateinit var binding: ListLayoutBinding
    private lateinit var context: Context
    private lateinit var apiService: ApiService
    /**
     * Starts as the title from the extras and is replaced with the tapped row's name on each
     * click.
     */
    private var subCatTitle: String? = null
    /**
     * Main category id from the extras; it is sent with the request and passed unchanged to the
     * next screen, and it stays null when the extras lack it.
     */
    private var mainCatId: String? = null

    /**
     * Rows in adapter position order; row tags index into this list.
     */
    private var subCategories: MutableList<LinkSubCatModel.Datum> = ArrayList()
    private var adapter: LinkSubCatAdapter? = null


    /**
     * Reads the host activity's intent, not fragment arguments; activity!! throws when the
     * fragment is detached.
     */
    private fun loadArguments() {
        val extras = activity!!.intent.extras
        if (extras != null) {
            subCatTitle = extras.getString(ExtraKeys.titleKey())
            mainCatId = extras.getString(ExtraKeys.idKey())
        }
    }

    /**
     * Wraps the call in a new ApiRequest whose result returns through handleResponse with this
     * request code.
     */
    private fun executeCall(call: Call<JsonObject>, requestCode: Int, showLoader: Boolean) {
        ApiRequest().execute(context, call, this, showLoader, requestCode)
    }

    /**
     * Always hides the progress bar; one or more rows shows the list, zero rows the empty view.
     */
    private fun updateVisibility() {
        binding.progressBar.visibility = View.GONE
        if (subCategories.size > 0) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before the request, since handleResponse dereferences adapter with !!.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        adapter = LinkSubCatAdapter(subCategories, context, this)
        binding.recyclerView.adapter = adapter
    }



    /**
     * The tag is the row position as an Int. A null name or null child count throws, and a row
     * with zero children only updates subCatTitle and opens nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rowLayout -> {
                val intValue = view.tag as Int
                subCatTitle = subCategories[intValue].subcategoryName!!
                if (subCategories[intValue].childSubCategory!! > 0) {
                    // The next screen gets the main category id under the id key and the tapped
                    // row's own id under the type key, the two keys LinkListFragment reads into
                    // extraId and extraType.
                    val b = Bundle()
                    b.putString(ExtraKeys.titleKey(), subCatTitle)
                    b.putString(ExtraKeys.idKey(), mainCatId)
                    b.putString(ExtraKeys.typeKey(), subCategories[intValue].id!!)
                    // The label is a string resource, read through the activity context.
                    b.putString(ExtraKeys.labelKey(), context.resources.getString(R.string.link_category))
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


        // Setup recyclerView
        setupRecyclerView()

        // call getLinkSubcategoryByLinkMaincategory Api
        val getlinklisttype = apiService.getLinkSubcategoryByLinkMaincategory(
            AppConstants.TOKEN, "get_link_subcategory_by_link_maincategory",
            mainCatId
        )
        // Code 1 routes the reply to the one branch handleResponse handles; the layout's progress
        // bar shows until updateVisibility runs.
        executeCall(getlinklisttype, 1, false)

        return view
    }

    /**
     * Replies with a request code other than 1 are ignored.
     */
    override fun handleResponse(isSuccess: Boolean, requestCode: Int, response: String?) {
        if (isSuccess) {
            if (requestCode == 1) {
                val temp = JsonParser.fromJson(response, LinkSubCatModel::class.java)
                // The list is cleared before the error check, so an error reply or a null or empty
                // data field leaves zero rows and the empty view.
                subCategories.clear()
                if (temp.error.equals("false")) {
                    if (temp.data != null && temp.data!!.isNotEmpty()) {
                        subCategories.addAll(temp.data!!)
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
