/*
 * Shows a single footer row that either offers a load-more button or shows progress while paging.
 * Setting isPaging rebinds that row, and clicks go to the same listener type the card adapter
 * uses.
 */
package im.arena.liveblog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LiveBlogAdapterMore(
    private val onItemClickListener: LiveBlogAdapterBasicCard.OnItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isPaging = false
        set(value) {
            // Row 0 is rebound only when the value really changes, so setting the same value again
            // does nothing.
            if(field != value){
                notifyItemChanged(0)
                field = value
            }
        }
    /**
     * Always exactly one row, at position 0, with one view type.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LiveBlogViewHolderMore(
        LayoutInflater.from(parent.context).inflate(R.layout.live_blog_view_holder_more, parent, false),
        onItemClickListener = onItemClickListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LiveBlogViewHolderMore).bind(isPaging)
    }
}
