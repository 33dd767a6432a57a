package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.f_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChildRowBinding
import com.gartetia.app.R
import com.gartetia.app.model.MainCategory

class MainCategoryChildAdapter( //
    private val dataList: MutableList<MainCategory>, //
    private val context: Context?, //
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<MainCategoryChildAdapter.MainCategoryChildViewHolder>() {

    /**
     * There is a single view type, and getItemViewType always returns it, so the check in bindItem
     * always passes.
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

            val binding = f_2.a<ChildRowBinding>(holder.itemView)
            // A null binding leaves the row unbound without an error.
            binding?.let {
                // Numbering is one-based: position 0 shows "1".
                it.number.text = "${position + 1}"
                // categoryName is shown as is here, without the string-resource lookup the other
                // category adapters use.
                it.name.text = data.categoryName
                // The position tag lets the shared clickListener find this row's item in dataList.
                binding.item.tag = position
                // setup onClickListener
                binding.item.setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryChildViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ChildRowBinding? = f_2.g(inflater, R.layout.child_row, parent, false)
        // The !! throws NullPointerException if f_2.g returns null.
        return MainCategoryChildViewHolder(binding!!.root)
    }

    inner class MainCategoryChildViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)
}
