/*
 * Renders the footer row for loading more posts, with a button when idle and a progress bar while
 * paging. The adapter calls bind with its isPaging flag, and a button tap is forwarded to the
 * listener with the holder's position.
 */
package im.arena.liveblog

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import im.arena.commons.gone
import im.arena.commons.visible

class LiveBlogViewHolderMore(
    itemView: View,
    private val onItemClickListener: LiveBlogAdapterBasicCard.OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val appCompatButtonMore: AppCompatButton = itemView.findViewById<AppCompatButton>(R.id.live_blog_view_holder_more_button_more).apply {
        setOnClickListener(this@LiveBlogViewHolderMore)
    }

    private val progress: ProgressBar =
        itemView.findViewById(R.id.live_blog_view_holder_more_progress)


    /**
     * The button and the progress bar are always switched in opposite directions, so exactly one
     * of them is shown.
     */
    fun bind(isPaging: Boolean){
        if(isPaging) {
            appCompatButtonMore.gone()
            progress.visible()
        } else {
            appCompatButtonMore.visible()
            progress.gone()
        }
    }

    override fun onClick(view: View?) {
        if(view != null && view.id == R.id.live_blog_view_holder_more_button_more) {
            // The reported position is this row's position in its own adapter, which is 0, or
            // NO_POSITION when it is unbound.
            onItemClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }
}
