/*
 * Nullable data classes for event settings, each defaulting to null, so any step from Live down to
 * a position or period name may be absent.
 */
package im.arena.realtimedata.model

data class Live(val publisher: Publisher? = null, val eventInfo: EventInfo? = null)

data class Publisher(val config: Config? = null)

data class Config(val summaryWord: String? = null)

data class EventInfo(val sport: Sport? = null)

/** positions maps a player's type to its position. */
data class Sport(val positions: Map<String, Position>? = null, val periods: Periods? = null)

data class Position(val name: String? = null)

data class Periods(val name: String? = null)
