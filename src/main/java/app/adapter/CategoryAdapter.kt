/*
 * Shows each CategoryModel in dataList as a catgory_row item. onCreateViewHolder inflates the row
 * through data binding, and bindItem attaches the model to it. Every row's container shares the
 * single onClickListener and holds its adapter position in its tag, so the listener can read the
 * tag to learn which item was tapped.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.gartetia.app.R
import com.gartetia.app.model.CategoryModel

class CategoryAdapter( //
    private val dataList: MutableList<CategoryModel>, //
    private val context: Context, //
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SimpleViewHolder, position: Int) {
        // bind gives back the binding for the view inflated in onCreateViewHolder; the !! throws
        // if the view is not a data binding layout.
        val binding = DataBindingUtil.bind<CategoryItemBinding>(holder.itemView)!!
        binding.item = dataList[position]
        // The tag is set again on every bind, so a recycled row always reports the position it
        // currently shows.
        binding.container.tag = position
        binding.container.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: CategoryItemBinding? = DataBindingUtil.inflate(inflater, R.layout.catgory_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return SimpleViewHolder(binding!!.root)
    }
}
