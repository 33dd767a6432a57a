/*
 * Wraps a given View in a RecyclerView.ViewHolder with no further behaviour.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
}
