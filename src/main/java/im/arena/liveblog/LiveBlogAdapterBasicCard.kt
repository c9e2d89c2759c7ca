/*
 * Feeds a RecyclerView with live blog posts, one basic card per post. Submitted lists are diffed
 * by key and then by content, and each bind hands the holder its post together with the shared
 * live object. The lifecycleOwner is read only when holders are created and live only when they
 * are bound, so both should be set before the list is shown.
 */
package im.arena.liveblog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import im.arena.realtimedata.model.Live
import im.arena.realtimedata.model.Posts

class LiveBlogAdapterBasicCard(
    private val onItemClickListener: OnItemClickListener?
) : ListAdapter<Posts, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Posts>() {
    /**
     * Posts that share a key count as the same item, so a changed post is updated in place rather
     * than removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: Posts, newItem: Posts): Boolean {
        return oldItem.key == newItem.key
    }

    /**
     * Uses Posts equality, and any reported difference makes that row bind again.
     */
    override fun areContentsTheSame(oldItem: Posts, newItem: Posts): Boolean {
        return oldItem == newItem
    }
}) {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    var live:Live? = null
    // Holders that already exist keep the owner they were created with.
    var lifecycleOwner:LifecycleOwner?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LiveBlogViewHolderBasicCard(
            LayoutInflater.from(parent.context).inflate(R.layout.live_blog_view_holder_basic_card, parent, false),
            lifecycleOwner = lifecycleOwner,
            onItemClickListener = onItemClickListener
        )

    // Every holder comes from onCreateViewHolder, so this cast holds.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LiveBlogViewHolderBasicCard).build(getItem(position), live)
    }
}
