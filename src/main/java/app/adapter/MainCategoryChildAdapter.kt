/*
 * Lists MainCategory entries as numbered listing_row rows. Unlike the other MainCategory adapters,
 * it shows the raw categoryName and does no resource lookup. Every item uses one view type, which
 * bindItem checks before filling a row. Each row's rowLayout stores its position in its tag and
 * shares the clickListener, so the listener can find the tapped category in dataList.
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
import com.gartetia.app.model.MainCategory

class MainCategoryChildAdapter( //
    private val dataList: MutableList<MainCategory>, //
    private val context: Context?, //
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<MainCategoryChildAdapter.MainCategoryChildViewHolder>() {

    /**
     * This is the only view type; getItemViewType returns it for every position, so bindItem's
     * check passes for every holder this adapter creates.
     */
    private val viewType: Int = 1

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: MainCategoryChildViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: MainCategoryChildViewHolder, position: Int) {
        if (holder.itemViewType == viewType) {

            val data: MainCategory = dataList[position]

            // getBinding returns the ListingRowBinding made in onCreateViewHolder; if it is null,
            // the row is left unfilled and no click listener is set.
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            binding?.let {
                // The displayed number is position plus one, so position 9 shows "10".
                it.serialNumber.text = "${position + 1}"
                // A null categoryName leaves the title text empty instead of throwing.
                it.titleText.text = data.categoryName
                binding.rowLayout.tag = position
                // setup onClickListener
                binding.rowLayout.setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryChildViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ListingRowBinding? = DataBindingUtil.inflate(inflater, R.layout.listing_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return MainCategoryChildViewHolder(binding!!.root)
    }

    inner class MainCategoryChildViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)
}
