/*
 * Shows CommanTemp items as sheet_row rows labelled with each item's name through
 * SplitTextBinding. onCreateViewHolder inflates the binding and wraps its root, and
 * onBindViewHolder casts the holder and hands it to bindItem. bindItem fetches that same binding
 * back from the row view and attaches the one shared click listener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SplitTextBinding
import com.gartetia.app.R
import com.gartetia.app.model.CommanTemp

/**
 * Uses the sheet_row layout and no custom view type, so every row is treated alike.
 */
class CommanTempAdapter(private val dataList: List<CommanTemp>, private val context: Context?, private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only CommanTempViewHolder.
        bindItem(holder as CommanTempViewHolder, position)
    }

    fun bindItem(holder: CommanTempViewHolder, position: Int) {
            // Unlike the listing_row adapters, rows are bound without a view-type check and show no
            // serial number.
            val temp = dataList[position]
            // getBinding returns the binding attached at inflate time. If it is null, the row is
            // left unbound.
            val binding = DataBindingUtil.getBinding<SplitTextBinding>(holder.itemView)
            if (binding != null) {
                binding.titleText.text = temp.name
                // The tag is the zero-based position, so the first row gets 0 and the third row
                // gets 2.
                binding.rowLayout.tag = position
                binding.rowLayout.setOnClickListener(clickListener)
            }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommanTempViewHolder {
        val binding = DataBindingUtil.inflate<SplitTextBinding>(LayoutInflater.from(parent.context), R.layout.sheet_row, parent, false)
        val view = binding!!.root
        return CommanTempViewHolder(view)
    }


    inner class CommanTempViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemView = view
    }
}
