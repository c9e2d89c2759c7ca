/*
 * Two display states of a card; normalize turns a post's nullable priority into one of them.
 */
package im.arena.basiccard

enum class BasicCardState {
    NORMAL,
    IMPORTANT;

    companion object {
        /** A priority of 1 or more is important; null or below 1 is normal. */
        fun normalize(priority: Int?): BasicCardState =
            if (priority != null && priority >= 1) IMPORTANT else NORMAL
    }
}
