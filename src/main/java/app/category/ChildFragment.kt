/*
 * Shows a list of child categories and opens a PDF viewer screen for the row the user taps.
 * onCreateView inflates the layout and reads the ids from the hosting activity's intent. It then
 * builds the adapter, subscribes to the ChildViewModel and asks that view model for the children.
 * The view model's state LiveData refills the shared items list, and its events flow drives the
 * progress bar, error messages and empty view. handleResponse is a second way to fill the same
 * list, from a ChildModel JSON response.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChildAdapter
import app.databinding.ListLayoutBinding
import app.helper.AppHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.helper.ExtraKeys
import app.helper.ProgressHelper
import app.network.ApiRequest
import app.network.JsonParser
import app.network.RetrofitClient
import util.UiState
import com.gartetia.app.R
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.ChildDatum
import com.gartetia.app.model.ChildModel
import com.gartetia.app.viewmodel.ChildViewModel

class ChildFragment : BaseFragment(), View.OnClickListener, ApiRequest.ResponseListener {

    /**
     * Assigned in onCreateView; reading it before that throws, since it is lateinit.
     */
    lateinit var binding: ListLayoutBinding

    private lateinit var mContext: Context
    private lateinit var apiService: ApiService
    /**
     * Starts as the intent extra, is replaced by the tapped row's childName, and is passed on to
     * the next screen.
     */
    private var selectedId: String? = null
    private var mainId: String? = null
    private var subId: String? = null
    private var childId: String? = null
    /**
     * The adapter holds this same list, so every refill clears it in place and then notifies the
     * adapter.
     */
    private val items: MutableList<ChildDatum> = ArrayList()
    private val viewModel by lazy { ViewModelProvider(this)[ChildViewModel::class.java] }
    private var adapter: ChildAdapter? = null

    /**
     * Reads the activity's intent extras, not the fragment's arguments. With no extras the ids
     * stay null and fetchChildren gets "0" instead.
     */
    private fun loadArguments() {
        val bundle = activity!!.intent.extras
        if (bundle != null) {
            selectedId = bundle.getString(ExtraKeys.selectedId)
            mainId = bundle.getString(ExtraKeys.mainId)
            subId = bundle.getString(ExtraKeys.subId)
            childId = bundle.getString(ExtraKeys.childId)
        }
    }

    private fun obtainViewModel(): ChildViewModel = viewModel

    /**
     * Hides the progress bar and shows either the list or the empty view, depending on how many
     * items there are now. For example, zero items shows emptyView.
     */
    private fun refreshEmptyState() {
        binding.progressBar.visibility = View.GONE
        if (items.size > 0) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }


    /**
     * Has to run before observeData, because the state observer calls adapter!!.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        adapter = ChildAdapter(items, mContext, this)
        binding.recyclerView.adapter = adapter
    }

    private fun observeData() {
        // Cancelled with the view, so a recreated view has one collector and none outlives it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Success only updates which views are visible; the rows themselves come from the
            // state observer below.
            obtainViewModel().events.collect { state ->

                when (state) {
                    is UiState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is UiState.Error -> {
                        ProgressHelper.showMessage(requireContext(), state.message)
                    }

                    is UiState.Success<*> -> {
                        refreshEmptyState()
                    }
                }
            }
        }

        obtainViewModel().state.observe(viewLifecycleOwner) { list ->
            items.clear()
            // Each emission replaces the whole list instead of adding to it.
            items.addAll(list as List<ChildDatum>)
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * The title comes from R.string.pdf, and selectedId carries the name of the row that was
     * clicked.
     */
    fun openChildActivity(idMain: String, idSub: String, idChid: String, chid: String) {
        val data = Bundle()
        data.putString(ExtraKeys.selectedId, selectedId)
        data.putString(ExtraKeys.mainId, idMain)
        data.putString(ExtraKeys.subId, idSub)
        data.putString(ExtraKeys.childId, idChid)
        data.putString(ExtraKeys.chidKey, chid)
        data.putString(ExtraKeys.titleKey, mContext.resources.getString(R.string.pdf))
        AppHelper.openActivity(mContext, data, ViewActivity::class.java)
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rowLayout -> {
                // The row's tag holds its position in items as an Int.
                val position: Int = view.tag as Int
                selectedId = items[position].childName!!

                // Only rows with noOfPdf above zero open the viewer. The ids go through string
                // templates, so a null id arrives as the text "null".
                if (items[position].noOfPdf > 0)
                    openChildActivity(
                        "${items[position].maincatId}",
                        "${items[position].subcategoryId}",
                        "${items[position].childSubcategoryId}",
                        "${items[position].id}"
                    )
                else
                    ProgressHelper.showMessage(mContext, "No Data")
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_layout, container, false)
        val root = binding.root


        // mContext is set here, before any helper that uses it runs.
        mContext = activity!!
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)

        loadArguments()
        setupRecyclerView()
        observeData()

        obtainViewModel().fetchChildren(
            mainId ?:"0",
            subId ?: "0",
            childId ?: "0"
        )

        return root
    }

    override fun handleResponse(success: Boolean, request_Code: Int, response: String?) {
        // Only successful responses with request code 1 are handled; all other responses leave the
        // list as it is.
        if (success && request_Code == 1){

            val data = JsonParser.fromJson(response, ChildModel ::class.java)
            // The list is cleared first, so an error flag or empty data leaves it empty, and
            // refreshEmptyState then shows the empty view.
            items.clear()

            if (data.error == "false" && data.data != null) {
                if (data.data!!.isNotEmpty()) {
                    items.addAll(data.data!!)
                    adapter!!.notifyDataSetChanged()
                }
            }

            refreshEmptyState()


        }
    }

}
