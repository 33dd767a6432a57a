/*
 * Lists ChildDatum entries as numbered listing_row rows that show each childName. Every item has
 * the same view type: getItemViewType returns it and bindItem checks it again before filling a
 * row. Each row's rowLayout stores its position in its tag and uses the shared clickListener,
 * which can read the tag back to find the tapped entry.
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
import com.gartetia.app.model.ChildDatum

class ChildAdapter( //
    private val dataList: MutableList<ChildDatum>, //
    private val context: Context?, //
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<ChildAdapter.ChildViewHolder>() {

    /**
     * This is the only view type; bindItem fills only holders whose itemViewType matches it.
     */
    private val viewType: Int = 1

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ChildViewHolder, position: Int) {
        if (holder.itemViewType == viewType) {

            val data: ChildDatum = dataList[position]

            // getBinding returns the binding made by DataBindingUtil.inflate in
            // onCreateViewHolder; if the view has none, the row is left unfilled instead of
            // throwing.
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            binding?.let {
                // Serial numbers start at one: position 0 shows "1" and position 4 shows "5".
                it.serialNumber.text = "${position + 1}"
                it.titleText.text = data.childName
                binding.rowLayout.tag = position
                // setup onClickListener
                binding.rowLayout.setOnClickListener(clickListener)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ListingRowBinding? = DataBindingUtil.inflate(inflater, R.layout.listing_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return ChildViewHolder(binding!!.root)
    }

    inner class ChildViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)

}
