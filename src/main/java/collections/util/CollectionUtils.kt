/*
 * Small internal helpers for compacting lists, skipping null elements, spotting a cancellation
 * exception by class name, and completing an order state.
 */
package collections.util

import java.util.AbstractCollection
import order.PodeliOrderState
import state.UsersStateSnapshot

internal fun <T> compactList(list: java.util.ArrayList<T>): List<T> = when {
    list.size == 0 -> emptyList()
    list.size != 1 -> {
        list.trimToSize()
        list
    }
    else           -> listOf(list.single())
}

internal fun <T> AbstractCollection<T>.addIfNotNull(element: T) {
    if (element != null) add(element)
}

internal fun Throwable.isProcessCanceled(): Boolean {
    var c: Class<*>? = javaClass
    while (c != null) {
        // Matching on the name string means the exception class need not be loadable, and walking
        // superclasses also catches subclasses.
        if (c.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
        c = c.superclass
    }
    return false
}

internal fun PodeliOrderState.completeSafely(): UsersStateSnapshot {
    complete()
    return UsersStateSnapshot.DEFAULT
}
