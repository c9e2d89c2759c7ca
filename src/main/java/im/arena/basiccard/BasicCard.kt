/*
 * Shows a post as a text view: chained setters record named values, and build() writes them out as
 * lines, sets bold or normal type from the state, and sets or clears the background. Each setter
 * returns the card, so calls chain and build() ends the chain; nothing on screen changes until
 * build() runs. Values, state and color persist between builds, so a card built again keeps
 * everything set earlier unless it is set anew.
 */
package im.arena.basiccard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

/** A post's card: build() shows each non-null value set, a line each, in the order first set. */
class BasicCard(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * LinkedHashMap keeps first-insertion order, and putting an existing key again replaces the
     * value without moving it; a null value keeps its slot but build() skips it.
     */
    private val values = LinkedHashMap<String, Any?>()
    private var state = BasicCardState.NORMAL
    private var colorCard: String? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Every named setter goes through here. Example: title("Goal"), messageText(null),
     * title("Goal!") leaves keys title then messageText and shows only "Goal!".
     */
    private fun set(name: String, value: Any?) = apply { values[name] = value }

    fun icon(value: String?) = set("icon", value)
    fun title(value: String?) = set("title", value)
    fun summaryTitle(value: String?) = set("summaryTitle", value)
    fun messageText(value: String?) = set("messageText", value)
    fun mediaTitle(value: String?) = set("mediaTitle", value)
    fun mediaDescription(value: String?) = set("mediaDescription", value)
    fun mediaUrl(value: String?) = set("mediaUrl", value)
    fun mediaAuthorName(value: String?) = set("mediaAuthorName", value)
    fun mediaThumbnailUrl(value: String?) = set("mediaThumbnailUrl", value)
    fun mediaType(value: String?) = set("mediaType", value)
    fun mediaAuthorUrl(value: String?) = set("mediaAuthorUrl", value)
    fun videoUrl(value: String?) = set("videoUrl", value)
    fun providerName(value: String?) = set("providerName", value)
    fun providerUrl(value: String?) = set("providerUrl", value)
    fun clubName(value: String?) = set("clubName", value)
    fun clubPhoto(value: String?) = set("clubPhoto", value)
    fun playerPhoto(value: String?) = set("playerPhoto", value)
    fun playerName(value: String?) = set("playerName", value)
    fun playerType(value: String?) = set("playerType", value)
    fun playerTeam(value: String?) = set("playerTeam", value)
    fun playerNameIn(value: String?) = set("playerNameIn", value)
    fun playerPhotoIn(value: String?) = set("playerPhotoIn", value)
    fun playerTypeIn(value: String?) = set("playerTypeIn", value)
    fun playerNameOut(value: String?) = set("playerNameOut", value)
    fun playerPhotoOut(value: String?) = set("playerPhotoOut", value)
    fun playerTypeOut(value: String?) = set("playerTypeOut", value)
    fun senderPhoto(value: String?) = set("senderPhoto", value)
    fun senderName(value: String?) = set("senderName", value)
    fun time(value: String?) = set("time", value)
    fun timeSec(value: Long?) = set("timeSec", value)
    fun matchTime(value: String?) = set("matchTime", value)
    fun createdAt(value: Long?) = set("createdAt", value)
    fun period(value: Int?) = set("period", value)
    fun periodName(value: String?) = set("periodName", value)
    /**
     * State, color and owner sit outside the map, so they never appear as text lines.
     */
    fun state(state: BasicCardState) = apply { this.state = state }
    fun colorCard(colorCard: String?) = apply { this.colorCard = colorCard }
    fun lifecycleOwner(lifecycleOwner: LifecycleOwner?) = apply { this.lifecycleOwner = lifecycleOwner }

    fun build() {
        // Long and Int values show via toString; an empty map or all-null values gives empty text.
        text = values.values.filterNotNull().joinToString("\n")
        setTypeface(null, if (state == BasicCardState.IMPORTANT) Typeface.BOLD else Typeface.NORMAL)
        // parseColor takes forms like "#RRGGBB", so "#FFEEAA" becomes 0xFFFFEEAA, and an
        // unparsable string throws IllegalArgumentException; a null color removes any earlier
        // background.
        if (colorCard != null) setBackgroundColor(Color.parseColor(colorCard)) else background = null
    }
}
