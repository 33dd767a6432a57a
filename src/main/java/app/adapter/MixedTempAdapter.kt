package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListingRowBinding
import com.gartetia.app.R
import com.gartetia.app.model.CommanTemp

/**
 * Each row's view type depends on its item's flag. All view types share the listing_row layout and
 * MixedTempViewHolder.
 */
class MixedTempAdapter(private val dataList: List<CommanTemp>,private val context: Context?,private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val defaultViewType: Int = 1
    private var selectedViewType: Int = 0

    override fun getItemCount(): Int = dataList.size

    // Flagged items get a view type that bindItem leaves unbound
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // A null flag throws a NullPointerException here, so every item must carry a flag.
        return if (item.flag!!) selectedViewType else defaultViewType
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MixedTempViewHolder, position)
    }

    fun bindItem(holder: MixedTempViewHolder, position: Int){
        // Only holders whose itemViewType equals defaultViewType get text and a listener. Others keep the
        // inflated layout as is.
        if (holder.itemViewType == defaultViewType){
            val temp = dataList[position]
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            if (binding != null) {
                // The serial number is 1-based, counting flagged rows too, so gaps can appear in
                // the visible numbering.
                binding.serialNumber.text = (position + 1).toString()
                binding.titleText.text = temp.name
                // The position tag is what the shared listener uses to identify the row.
                binding.rowLayout.tag  =position
                binding.rowLayout.setOnClickListener(clickListener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MixedTempViewHolder {
        val binding = DataBindingUtil.inflate<ListingRowBinding>(LayoutInflater.from(parent.context),R.layout.listing_row,parent,false)
        val view = binding!!.root
        return MixedTempViewHolder(view)
    }
    inner class MixedTempViewHolder(view: View):RecyclerView.ViewHolder(view){
        val itemView =  view
    }
}
