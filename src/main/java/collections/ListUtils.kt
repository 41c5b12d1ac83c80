package collections

/**
 * List helpers for Java-style callers: listOf gives a fixed list of the given items.
 */
object ListUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
