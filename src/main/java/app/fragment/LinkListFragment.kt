/*
 * Shows a list of links fetched from the server and opens the one the user taps. onCreateView runs
 * the setup in order: it inflates the binding, takes the host activity as context, builds the
 * ApiService, reads title, id and type from the activity's intent extras, builds the recycler
 * view, then sends one request with code 1 and no loader. The reply arrives in handleResponse,
 * which refills links and switches between list and empty view. onClick later finds the tapped row
 * in that same list.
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
import app.adapter.LinkListAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.network.RetrofitClient
import com.google.gson.JsonObject
import com.gartetia.app.R
import com.gartetia.app.activity.PdfViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.LinkListModel
import retrofit2.Call

class LinkListFragment : Fragment(), View.OnClickListener,
    ApiRequest.ResponseListener {
    /**
     * Inflated in onCreateView; every view access in this class goes through it, so none of these
     * methods may run before that inflate.
     */
    lateinit var binding: ListLayoutBinding

    /**
     * Set to the host activity in onCreateView and passed to the request, the adapter and the
     * helper calls.
     */
    private lateinit var context: Context
    private lateinit var apiService: ApiService

    /**
     * Read from the extras, then replaced with the tapped row's question on each click.
     */
    private var title: String? = null
    /**
     * Id and type come from the intent extras and go unchanged into the list request; each stays
     * null when the extras are missing or lack that key.
     */
    private var extraId: String? = null
    private var extraType: String? = null

    /**
     * Rows in adapter position order; row tags index into this list, so it must match what the
     * adapter shows.
     */
    private var links: MutableList<LinkListModel.Datum> = ArrayList()
    private var adapter: LinkListAdapter? = null


    /**
     * Reads the host activity's intent, not the fragment's arguments; activity!! throws if the
     * fragment is not attached.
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
     * Wraps the call in a new ApiRequest that reports back through handleResponse with the given
     * request code.
     */
    private fun executeCall(call: Call<JsonObject>, requestCode: Int, showLoader: Boolean) {
        ApiRequest().execute(context, call, this, showLoader, requestCode)
    }

    /**
     * Always hides the progress bar, then shows the list only when at least one row is held; zero
     * rows shows the empty view.
     */
    private fun updateVisibility() {
        binding.progressBar.visibility = View.GONE
        if (links.size > 0) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before the request is sent, because handleResponse dereferences adapter with !!.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL))
        adapter = LinkListAdapter(links, context, this)
        binding.recyclerView.adapter = adapter

    }


    /**
     * Row views carry their position as an Int tag; a tag of another type throws
     * ClassCastException, and a null question throws before the link is checked.
     */
    override fun onClick(view: View?) {
        val b = Bundle()
        when (view?.id) {
            R.id.rowLayout -> {
                val intValue = view.tag as Int
                title = links[intValue].question!!

                val url: String? = links[intValue].link
                // A null or empty link makes the tap do nothing beyond updating title.
                if (url == null || url.isEmpty())
                    return
                // pdf links open in the viewer, other links as url
                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    b.putString(ExtraKeys.titleKey(), title)
                    b.putString(ExtraKeys.pathKey(), links[intValue].link!!)
                    // The viewer receives the row title and the link under the path key, launched
                    // with request code 1005.
                    AppHelper.openActivityForResult(context, b, PdfViewActivity::class.java, 1005)
                } else {
                    AppHelper.openUrl(context, url)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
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
            AppConstants.TOKEN,
            "slider",
            extraId,
            extraType
        )
        // Code 1 is the only code handleResponse acts on; with showLoader false, the layout's own
        // progress bar stays visible until updateVisibility hides it.
        executeCall(getlinklisttype, 1, false)

        return view
    }

    /**
     * Replies with any request code other than 1 are ignored.
     */
    override fun handleResponse(isSuccess: Boolean, requestCode: Int, response: String?) {
        if (isSuccess) {
            if (requestCode == 1) {
                val temp = JsonParser.fromJson(response, LinkListModel::class.java)
                // The list is cleared before the error check, so a reply whose error is not the
                // string false, or whose data is null or empty, leaves zero rows and the empty
                // view.
                links.clear()
                if (temp.error.equals("false")) {
                    if (temp.data != null && temp.data!!.isNotEmpty()) {
                        links.addAll(temp.data!!)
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
