/*
 * Shared test helpers plus a runnable walkthrough: showList hosts an adapter in a RecyclerView
 * inside a Robolectric activity, settle pumps the main looper until a condition holds, and rows()
 * reads back what each laid-out row shows. The example joins cards and footer in one
 * ConcatAdapter, clicks a card and the footer button, then submits more posts and ends paging,
 * printing rows after each step.
 */
package im.arena.liveblog

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.arena.basiccard.BasicCard
import im.arena.realtimedata.model.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Event settings for the tests: summary word "Summary", type key "fw" named "Forward", and period
 * name "Half".
 */
val live = Live(Publisher(Config("Summary")), EventInfo(Sport(mapOf("fw" to Position("Forward")), Periods("Half"))))

/** The host app's part: a RecyclerView shown in an activity. */
fun showList(adapter: RecyclerView.Adapter<*>): RecyclerView {
    // setup() takes the activity through create, start and resume so the content view lays out.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    return RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        settle()
    }
}

/** Runs the main looper, which lays out, until [done]: submitList diffs on a background thread. */
fun RecyclerView.settle(done: () -> Boolean = { true }) {
    // Up to 501 passes with 10 ms sleeps, about five seconds; if done never holds, it returns
    // after the last pass without failing.
    for (i in 0..500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) break
        // The sleep gives background work time to post its result to the main looper before the
        // next idle.
        Thread.sleep(10)
    }
}

/** What each row shows: a card's lines, or the footer's button or progress. */
fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }.map {
    if (it is BasicCard) it.text.toString().replace("\n", " | ")
    else if (it.findViewById<View>(R.id.live_blog_view_holder_more_button_more).visibility == View.VISIBLE) "[More]"
    else "(loading)"
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LiveBlogExample {
    @Test
    fun run() {
        val posts = (1..4).map { Posts("$it", message = Message("Post $it", "Minute ${it * 10}"), action = Action(player = Player("Player $it", type = "fw"))) }
        // lateinit because the listener refers to the footer adapter before it is built.
        lateinit var more: LiveBlogAdapterMore
        val listener = object : LiveBlogAdapterBasicCard.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                println("clicked ${view.resources.getResourceEntryName(view.id)} at $position")
                if (view.id == R.id.live_blog_view_holder_more_button_more) more.isPaging = true
            }
        }
        val cards = LiveBlogAdapterBasicCard(listener)
        more = LiveBlogAdapterMore(listener)
        cards.live = live
        // Cards come first and the footer last, so with two posts the footer is child 2.
        val list = showList(ConcatAdapter(cards, more))
        // The RecyclerView was made with the activity, so its context is that activity.
        cards.lifecycleOwner = list.context as ComponentActivity
        cards.submitList(posts.take(2))
        list.settle()
        println(list.rows())
        list.getChildAt(1).performClick()
        list.getChildAt(2).findViewById<View>(R.id.live_blog_view_holder_more_button_more).performClick()
        list.settle()
        println(list.rows())
        cards.submitList(posts)
        // Waits for the four-post list to be current before paging stops.
        list.settle { cards.currentList == posts }
        more.isPaging = false
        list.settle()
        println(list.rows())
    }
}
