/*
 * Shows MainCategory items as drawer_row entries. bindItem binds the model and then overwrites the
 * title with a string resource found from the category name through
 * AppHelper.getCategoryStringResId. The container holds the position in its tag and shares one
 * onClickListener, which reads the tag to find the tapped category.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainCategoryItemBinding
import app.helper.AppHelper
import com.gartetia.app.R
import com.gartetia.app.model.MainCategory

class MainCategoryAdapter( //
    private val dataList: MutableList<MainCategory>, //
    private val context: Context, //
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SimpleViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<MainCategoryItemBinding>(holder.itemView)!!
        binding.item = dataList[position]
        binding.container.tag = position
        binding.container.setOnClickListener(onClickListener)
        // categoryName!! throws NullPointerException for a category with no name, and getString
        // throws Resources.NotFoundException if the returned id is not a string resource.
        binding.title.text = context.resources.getString(AppHelper.getCategoryStringResId(dataList[position].categoryName!!))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: MainCategoryItemBinding? = DataBindingUtil.inflate(inflater, R.layout.drawer_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return SimpleViewHolder(binding!!.root)
    }
}
