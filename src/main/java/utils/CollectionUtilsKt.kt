/*
 * Extension helpers for merging collections and filtering scanners.
 */
package utils

import app.documents.DocumentsViewModel
import app.scanner.ComScanner

/**
 * A LinkedHashSet receiver is changed in place; any other receiver is copied into a new one, so
 * duplicates drop and first-seen order is kept.
 */
fun <T> Collection<T>?.plusUnique(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection
    return when (this) {
        is LinkedHashSet<T> -> {
            this.addAll(collection)
            return this
        }
        else -> {
            LinkedHashSet(this).apply { addAll(collection) }
        }
    }
}

fun ArrayList<ComScanner?>.filterNotNone() = DocumentsViewModel().apply {
    this@filterNotNone.forEach {
        if (it != null && it != ComScanner.ComScannerState.NONE)
            this.add(it)
    }
}
