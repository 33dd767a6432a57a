/*
 * Lists LinkSubCatModel.Datum entries by subcategory name in numbered listing_row rows.
 * onCreateViewHolder inflates a ListingRowBinding and wraps its root, and onBindViewHolder casts
 * each holder and passes it to bindItem. bindItem recovers the binding from the row view, fills in
 * the serial number and name, tags the row layout with its position and sets the one listener
 * passed in at construction.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListingRowBinding
import com.gartetia.app.R
import com.gartetia.app.model.LinkSubCatModel

/**
 * Lists subcategory names in listing_row rows, with one click listener for all rows.
 */
class LinkSubCatAdapter (private val dataList: List<LinkSubCatModel.Datum>,private val context: Context?,private val clickListener: View.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This value is reported for every position, so all rows pass the check in bindItem.
     */
    private val type = 1

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as LinkSubCatAdapter.LinkSubCatViewHolder, position)
    }

    fun bindItem(holder: LinkSubCatAdapter.LinkSubCatViewHolder, position: Int) {
        // Binding is skipped unless holder.itemViewType matches type, the value getItemViewType returns for
        // every position.
        if (holder.itemViewType == type) {
            val datum = dataList[position]
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            if (binding != null) {
                // Numbering is one-based, so the row at position 2 is labelled "3".
                binding.serialNumber.text = (position + 1).toString()
                binding.titleText.text = datum.subcategoryName
                // The tag holds the zero-based position, unlike the one-based serial number shown.
                binding.rowLayout.tag = position
                binding.rowLayout.setOnClickListener(clickListener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkSubCatAdapter.LinkSubCatViewHolder {
        val binding =
            DataBindingUtil.inflate<ListingRowBinding>(LayoutInflater.from(parent.context), R.layout.listing_row, parent, false)
        val view = binding!!.root
        return LinkSubCatViewHolder(view)
    }

    inner class LinkSubCatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemView = view
    }
}
