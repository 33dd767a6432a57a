package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.f_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChildRowBinding
import com.gartetia.app.R
import com.gartetia.app.model.ChildSubCatDatum

class ChildSubCatAdapter( //
    private val dataList: MutableList<ChildSubCatDatum>, //
    private val context: Context?, //
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<ChildSubCatAdapter.ChildSubCatViewHolder>() {

    /**
     * There is a single view type, and getItemViewType always returns it, so the check in bindItem
     * always passes.
     */
    private val viewType: Int = 1

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: ChildSubCatViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ChildSubCatViewHolder, position: Int) {
        if (holder.itemViewType == viewType) {

            val data = dataList[position]

            val binding = f_2.a<ChildRowBinding>(holder.itemView)
            // A null binding leaves the row unbound without an error.
            binding?.let {
                // Numbering is one-based: position 0 shows "1".
                it.number.text = "${position + 1}"
                it.name.text = data.childsubcategoryName
                // The position tag lets the shared clickListener find this row's item in dataList.
                binding.item.tag = position
                // setup onClickListener
                binding.item.setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildSubCatViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ChildRowBinding? = f_2.g(inflater, R.layout.child_row, parent, false)
        // The !! throws NullPointerException if f_2.g returns null.
        return ChildSubCatViewHolder(binding!!.root)
    }

    inner class ChildSubCatViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)
}
