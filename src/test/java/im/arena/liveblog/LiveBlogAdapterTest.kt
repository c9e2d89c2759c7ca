/*
 * Robolectric tests that drive the card adapter and the footer adapter through a real RecyclerView
 * and check what each row shows. Each test builds rows with show() or showList(), then reads the
 * laid-out views back; clicks from either adapter land in one shared list as view and position
 * pairs.
 */
package im.arena.liveblog

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import im.arena.basiccard.BasicCard
import im.arena.basiccard.BasicCardState
import im.arena.realtimedata.model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveBlogAdapterTest {
    private val clicks = mutableListOf<Pair<View, Int>>()
    private val listener = object : LiveBlogAdapterBasicCard.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            clicks += view to position
        }
    }
    private val cards = LiveBlogAdapterBasicCard(listener)
    /**
     * Base post for the tests: its "fw" player type and period 2 let live add the "Forward" and
     * "Half" lines.
     */
    private val goal = Posts("a", message = Message("Goal", "A header"), backgroundColor = "#FFEEAA",
        action = Action(player = Player("Kim", type = "fw"), period = 2))

    private fun show(vararg posts: Posts) = showList(cards).apply {
        cards.submitList(posts.toList())
        settle()
    }

    /**
     * Throws if the position has no bound holder, so it only reaches rows that were laid out.
     */
    private fun RecyclerView.card(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView as BasicCard

    @Test
    fun cardShowsThePostAndWhatLiveAdds() {
        cards.live = live
        val list = show(goal)
        // With live set, the summary word follows the title, the position name follows the player
        // name, and the period name follows the period.
        assertEquals("Goal\nSummary\nA header\nKim\nForward\n2\nHalf", list.card(0).text.toString())
        assertEquals(0xFFFFEEAA.toInt(), (list.card(0).background as ColorDrawable).color)
        cards.live = null
        // Rebinding row 0 after clearing live drops the three live-derived lines.
        cards.notifyItemChanged(0)
        list.settle()
        assertEquals("Goal\nA header\nKim\n2", list.card(0).text.toString())
    }

    @Test
    fun changedPostUnderTheSameKeyKeepsItsRow() {
        val list = show(goal)
        var changed = 0
        // The three-argument form receives change notifications whether or not a payload is given.
        cards.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed++
            }
        })
        // Same key "a" with priority 1, no color and no message text.
        val edited = listOf(goal.copy(priority = 1, backgroundColor = null, message = Message("Goal!")))
        cards.submitList(edited)
        // Waits until the edited list is current instead of taking a single pass.
        list.settle { cards.currentList == edited }
        // One change event means the edited post updated its existing row.
        assertEquals(1, changed)
        assertEquals("Goal!\nKim\n2", list.card(0).text.toString())
        assertEquals(Typeface.BOLD, list.card(0).typeface.style)
        assertNull(list.card(0).background)
    }

    @Test
    fun clickOnACardReachesTheListener() {
        val list = show(goal, goal.copy(key = "b"))
        list.card(1).performClick()
        // The listener gets the clicked card itself and its adapter position.
        assertEquals(listOf(list.card(1) to 1), clicks)
    }

    @Test
    fun priorityOfOneOrMoreIsImportant() {
        assertEquals(listOf(BasicCardState.NORMAL, BasicCardState.NORMAL, BasicCardState.IMPORTANT),
            listOf(null, 0, 1).map(BasicCardState::normalize))
    }

    @Test
    fun footerSwitchesBetweenButtonAndProgressAndReportsMore() {
        val more = LiveBlogAdapterMore(listener)
        val list = showList(more)
        // While paging the footer shows progress; otherwise its button, whose click is reported
        // with position 0.
        more.isPaging = true
        list.settle()
        assertEquals(listOf("(loading)"), list.rows())
        more.isPaging = false
        list.settle()
        assertEquals(listOf("[More]"), list.rows())
        val button = list.getChildAt(0).findViewById<View>(R.id.live_blog_view_holder_more_button_more)
        button.performClick()
        assertEquals(listOf(button to 0), clicks)
    }
}
