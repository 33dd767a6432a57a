/*
 * Lists SyllabusDegreeModel names in numbered listing_row rows. onCreateViewHolder inflates a
 * ListingRowBinding for every view type and wraps its root. onBindViewHolder casts to
 * SyllabusDegreeViewHolder and calls bindItem, which reads the binding back from the row view and
 * fills it.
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
import com.gartetia.app.model.SyllabusDegreeModel

/**
 * getItemViewType is not overridden, so every row has the default view type and no type check
 * gates binding.
 */
class SyllabusDegreeAdapter (private val dataList: List<SyllabusDegreeModel>,private val context: Context?,private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SyllabusDegreeAdapter.SyllabusDegreeViewHolder, position)
    }

    fun bindItem(holder: SyllabusDegreeAdapter.SyllabusDegreeViewHolder, position: Int){

            val datum = dataList[position]
            // If no binding is attached to the view, nothing is set on the row.
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            if (binding != null) {
                // Serial numbers start at 1, so position 0 shows "1".
                binding.serialNumber.text = (position + 1).toString()
                binding.titleText.text = datum.name
                // Clicks and the position tag sit on contentLayout, not rowLayout as in the other
                // listing_row adapters.
                binding.contentLayout.tag  =position
                binding.contentLayout.setOnClickListener(clickListener)
            }
        }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyllabusDegreeAdapter.SyllabusDegreeViewHolder {
        val binding = DataBindingUtil.inflate<ListingRowBinding>(LayoutInflater.from(parent.context),R.layout.listing_row,parent,false)
        val view = binding!!.root
        return SyllabusDegreeViewHolder(view)
    }
    inner class SyllabusDegreeViewHolder(view: View):RecyclerView.ViewHolder(view){
        val itemView =  view
    }
}
