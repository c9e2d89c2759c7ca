/*
 * Nullable data classes for one post, nested from Posts through sender, message, media and action.
 * Every field defaults to null, so a post can be built naming only some parts, and data-class
 * equality and copy let the tests compare and edit posts.
 */
package im.arena.realtimedata.model

/**
 * The tests expect posts sharing a key to stay one row, a priority of 1 or more to show bold, and
 * a "#RRGGBB" backgroundColor to become the card's background.
 */
data class Posts(
    val key: String? = null, val priority: Int? = null, val createdAt: Long? = null,
    val backgroundColor: String? = null, val sender: Sender? = null,
    val message: Message? = null, val action: Action? = null
)

data class Sender(val photoURL: String? = null, val displayName: String? = null)

data class Message(val title: String? = null, val text: String? = null, val media: Media? = null)

data class Media(
    val title: String? = null, val description: String? = null, val url: String? = null,
    val authorName: String? = null, val thumbnailUrl: String? = null, val type: String? = null,
    val authorUrl: String? = null, val videoUrl: String? = null,
    val providerName: String? = null, val providerUrl: String? = null
)

data class Action(
    val type: ActionType? = null, val golfClub: GolfClub? = null, val player: Player? = null,
    val playerIn: Player? = null, val playerOut: Player? = null, val team: Team? = null,
    val time: String? = null, val timeSec: Long? = null, val matchTime: String? = null, val period: Int? = null
)

data class ActionType(val icon: String? = null)

data class GolfClub(val name: String? = null, val image: String? = null)

/**
 * type is the key the tests look up in Sport.positions to add a position name.
 */
data class Player(val name: String? = null, val image: String? = null, val type: String? = null)

data class Team(val image: String? = null)
