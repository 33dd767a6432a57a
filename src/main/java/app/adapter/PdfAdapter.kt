/*
 * Lists PdfDataModel questions in numbered listing_row rows. onCreateViewHolder inflates a
 * ListingRowBinding and wraps its root in a PdfViewHolder, and onBindViewHolder casts back to that
 * type and calls bindItem. bindItem looks up the binding from the row view, writes the serial
 * number and question, tags the row layout with its position and attaches the shared click
 * listener.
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
import com.gartetia.app.model.PdfDataModel

/**
 * One listing_row row per PdfDataModel, all sharing a single click listener.
 */
class PdfAdapter (private val dataList: List<PdfDataModel>,private val context: Context?,private val clickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val type:Int  =1
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds because onCreateViewHolder returns only PdfViewHolder.
        bindItem(holder as PdfViewHolder, position)
    }

    fun bindItem(holder: PdfViewHolder, position: Int){
        // The row is filled only when holder.itemViewType equals type, which every position reports.
        if (holder.itemViewType == type){
            val datum = dataList[position]
            val binding = DataBindingUtil.getBinding<ListingRowBinding>(holder.itemView)
            if (binding != null) {
                // Position 0 shows "1", while the row tag below keeps the zero-based value.
                binding.serialNumber.text = (position + 1).toString()
                binding.titleText.text = datum.question
                binding.rowLayout.tag  =position
                binding.rowLayout.setOnClickListener(clickListener)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        val binding = DataBindingUtil.inflate<ListingRowBinding>(LayoutInflater.from(parent.context),R.layout.listing_row,parent,false)
        // The !! throws if inflate yields no binding.
        val view = binding!!.root
        return PdfViewHolder(view)
    }
    inner class PdfViewHolder(view: View):RecyclerView.ViewHolder(view){
        val itemView =  view
    }
}
