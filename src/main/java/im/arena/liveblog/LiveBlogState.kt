/*
 * Names the loading phases and error kinds a live blog can be in.
 */
package im.arena.liveblog

import androidx.annotation.Keep

@Keep
enum class LiveBlogState {
    EMPTY,
    LOADING_INITIAL,
    INITIAL_LOADED,
    LOADING_MORE,
    MORE_LOADED,
    ERROR_CACHE,
    ERROR_STREAMING
}
