/*
 * Pairs a live blog state with an optional error, which defaults to null.
 */
package im.arena.liveblog

class LiveBlogViewData(
    val liveBlogState: LiveBlogState,
    val error: Throwable? = null
)
