/*
 * Lists LinkListModel.Datum questions in listing_row rows, numbered from 1. onCreateViewHolder
 * inflates a ListingRowBinding and wraps its root, and onBindViewHolder casts to
 * LinkListViewHolder and delegates to bindItem. bindItem reads the binding back from the view,
 * sets the serial number and question text, and stores the position as the row tag before
 * attaching the shared listener.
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
import com.gartetia.app.model.LinkListModel

/**
 * One row per Datum, all inflated from listing_row, with a single click listener shared by every
 * row.
 */
class LinkListAdapter (private val dataList: List<LinkListModel.Datum>,private val context: Context?,private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only view type. onCreateViewHolder ignores viewType, so every holder is built
     * the same way.
     */
    private val type:Int  =1
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as LinkListAdapter.LinkListViewHolder, position)
    }

    fun bindItem(holder: LinkListAdapter.LinkListViewHolder, position: Int){
        // A row is filled only when holder.itemViewType equals type. getItemViewType reports type for every
        // position.
        if (holder.itemViewType == type){
            val datum = dataList[position]
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            if (binding != null) {
                // Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
                binding.serialNumber.text = (position + 1).toString()
                binding.titleText.text = datum.question
                binding.rowLayout.tag  =position
                binding.rowLayout.setOnClickListener(clickListener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkListViewHolder {
        val binding = DataBindingUtil.inflate<ListingRowBinding>(LayoutInflater.from(parent.context),R.layout.listing_row,parent,false)
        // The !! throws if inflate returns null instead of a binding.
        val view = binding!!.root
        return LinkListViewHolder(view)
    }
    inner class LinkListViewHolder(view: View):RecyclerView.ViewHolder(view){
        val itemView =  view
    }
}
