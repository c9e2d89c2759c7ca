/*
 * Binds one post onto a BasicCard view and reports taps on it. build copies fields from the post's
 * message, media, action, sender, priority and colour into the card's chained setters and calls
 * build on the card last. The summary word, the player position name and the period name come from
 * the shared live object instead. Clicks on the card reach the listener with the holder's current
 * adapter position.
 */
package im.arena.liveblog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import im.arena.basiccard.BasicCard
import im.arena.basiccard.BasicCardState
import im.arena.realtimedata.model.Live
import im.arena.realtimedata.model.Posts

class LiveBlogViewHolderBasicCard(
    view: View,
    private var lifecycleOwner: LifecycleOwner? = null,
    private val onItemClickListener: LiveBlogAdapterBasicCard.OnItemClickListener?
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * The holder itself listens for clicks on the card, wired once when the holder is created.
     */
    private val basicCard: BasicCard = view.findViewById<BasicCard>(R.id.live_blog_view_holder_basic_card).apply {
        setOnClickListener(this@LiveBlogViewHolderBasicCard)
    }

    /**
     * live may be null, and then the summary title, player type and period name are passed as
     * null.
     */
    fun build(posts: Posts, live: Live?){
        basicCard
            .icon(posts.action?.type?.icon)
            .title(posts.message?.title)
            .summaryTitle(live?.publisher?.config?.summaryWord)
            .title(posts.message?.title)
            .messageText(posts.message?.text)
            .mediaTitle(posts.message?.media?.title)
            .mediaDescription(posts.message?.media?.description)
            .mediaUrl(posts.message?.media?.url)
            .mediaAuthorName(posts.message?.media?.authorName)
            .mediaThumbnailUrl(posts.message?.media?.thumbnailUrl)
            .mediaType(posts.message?.media?.type)
            .mediaAuthorUrl(posts.message?.media?.authorUrl)
            .videoUrl(posts.message?.media?.videoUrl)
            .state(BasicCardState.normalize(posts.priority))
            .providerName(posts.message?.media?.providerName)
            .providerUrl(posts.message?.media?.providerUrl)
            .clubName(posts.action?.golfClub?.name)
            .clubPhoto(posts.action?.golfClub?.image)
            .playerPhoto(posts.action?.player?.image)
            .playerName(posts.action?.player?.name)
            .playerType(live?.eventInfo?.sport?.positions?.get(posts.action?.player?.type)?.name)
            .playerTeam(posts.action?.team?.image)
            .playerNameIn(posts.action?.playerIn?.name)
            .playerPhotoIn(posts.action?.playerIn?.image)
            .playerTypeIn(posts.action?.playerIn?.type)
            .playerNameOut(posts.action?.playerOut?.name)
            .playerPhotoOut(posts.action?.playerOut?.image)
            .playerTypeOut(posts.action?.playerOut?.type)
            .senderPhoto(posts.sender?.photoURL)
            .senderName(posts.sender?.displayName)
            .time(posts.action?.time)
            .timeSec(posts.action?.timeSec)
            .matchTime(posts.action?.matchTime)
            .createdAt(posts.createdAt)
            .period(posts.action?.period)
            .periodName(live?.eventInfo?.sport?.periods?.name)
            .colorCard(posts.backgroundColor)
            .lifecycleOwner(lifecycleOwner)
            .build()
    }

    override fun onClick(view: View?) {
        // Only clicks on the card view are forwarded; bindingAdapterPosition is
        // RecyclerView.NO_POSITION (-1) when the holder is not bound, and it is passed on
        // unchanged.
        if (view != null && view.id == R.id.live_blog_view_holder_basic_card) {
            onItemClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }
}
