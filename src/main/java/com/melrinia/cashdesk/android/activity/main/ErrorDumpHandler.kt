/*
 * Defines an error handler type and a factory that forwards every error and dump to an optional
 * external handler, doing nothing when none is given.
 */
package com.melrinia.cashdesk.android.activity.main

typealias ErrorDumpHandler = (error: Throwable, dump: String) -> Unit

fun ErrorDumpHandler(externalErrorHandler: ((t: Throwable?, dump: String) -> Unit)?): ErrorDumpHandler = { error: Throwable, dump: String ->
    externalErrorHandler?.invoke(error, dump)
}
