/*
 * Resolves the requested class against the Application behind this Context, first checking
 * applicationContext directly and otherwise unwrapping ContextWrapper layers until an Application
 * appears.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import core.Preconditions

internal fun <T> Context.createViewModel(modelClass: Class<T>): T {
    val context = applicationContext
    val app = context as? Application ?: run {
        var base = context
        // Unwrap base contexts until an Application is found.
        do {
            // Throws once a layer is neither an Application nor a ContextWrapper, so the loop
            // cannot walk past the wrapper chain.
            base = (base as? ContextWrapper ?: throw IllegalStateException("Could not find an Application in the given context: $context")).baseContext
        } while (base !is Application)
        base as Application
    }

    return Preconditions.resolve(modelClass, app)
}
