/*
 * Each map returns a new Linq over a new list, leaving earlier stages unchanged; join writes each
 * item's toString with the separator between items.
 */
package com.api.common.util

/**
 * Small list pipeline for Java callers: Linq.of(list).map(f).join(sep).
 */
class Linq<T> private constructor(private val items: List<T>) {
    fun <R> map(f: (T) -> R): Linq<R> = Linq(items.map(f))

    fun join(separator: String): String = items.joinToString(separator)

    companion object {
        @JvmStatic
        fun <T> of(items: Iterable<T>): Linq<T> = Linq(items.toList())
    }
}
