/*
 * Shows each SudCatDatum in dataList as a bootom_row item bound through data binding.
 * onCreateViewHolder inflates the layout, and bindItem attaches the item to the binding. The
 * content view holds the row position in its tag and shares the one onClickListener, so the
 * listener can read the tag to find which entry was tapped.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SudCatItemBinding
import com.gartetia.app.R
import com.gartetia.app.model.SudCatDatum

class SudCatAdapter( //
        private val dataList: MutableList<SudCatDatum>, //
        private val context: Context, //
        private val onClickListener: View.OnClickListener
) //
    : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SimpleViewHolder, position: Int) {
        // bind returns the binding for the view inflated in onCreateViewHolder; the !! throws if
        // the view is not a data binding layout.
        val binding = DataBindingUtil.bind<SudCatItemBinding>(holder.itemView)!!
        binding.item = dataList[position]
        // The tag is refreshed on every bind, so a recycled view reports the position it now
        // shows.
        binding.content.tag = position
        binding.content.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: SudCatItemBinding? = DataBindingUtil.inflate(inflater, R.layout.bootom_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return SimpleViewHolder(binding!!.root)
    }
}
