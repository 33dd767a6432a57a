/*
 * Shows MainCategory items as home_row cards. bindItem binds the model and sets the title from a
 * string resource resolved by AppHelper from the category name. It colors the card background and
 * the title tint by position, so a row's color follows its place in the list, not its category.
 * The content view keeps the position in its tag for the shared onClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeRowBinding
import app.helper.AppHelper
import com.gartetia.app.R
import com.gartetia.app.model.MainCategory

class MainCategoryCardAdapter( //
    private val dataList: MutableList<MainCategory>, //
    private val context: Context, //
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: SimpleViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<HomeRowBinding>(holder.itemView)!!
        binding.item = dataList[position]
        binding.content.tag = position
        binding.content.setOnClickListener(onClickListener)
        // categoryName!! throws NullPointerException when a category has no name.
        binding.title.text = context.resources.getString(AppHelper.getCategoryStringResId(dataList[position].categoryName!!))
        // Both colors depend only on position, so inserting or moving items changes the color that
        // a given category gets.
        binding.container.setCardBackgroundColor(AppHelper.getBlockColor(context, position))
        binding.title.backgroundTintList = ContextCompat.getColorStateList(context, AppHelper.getBlockColorResId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: HomeRowBinding? = DataBindingUtil.inflate(inflater, R.layout.home_row, parent, false)
        // The !! throws NullPointerException if DataBindingUtil.inflate returns null.
        return SimpleViewHolder(binding!!.root)
    }
}
