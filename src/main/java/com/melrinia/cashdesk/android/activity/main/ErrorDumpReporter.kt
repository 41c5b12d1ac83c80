/*
 * Defines a reporter type and a factory that passes each error and dump to an optional external
 * handler; a null handler makes it a no-op.
 */
package com.melrinia.cashdesk.android.activity.main

typealias ErrorDumpReporter = (error: Throwable, dump: String) -> Unit

fun ErrorDumpReporter(externalErrorHandler: ((t: Throwable?, dump: String) -> Unit)?): ErrorDumpReporter = { error: Throwable, dump: String ->
    externalErrorHandler?.invoke(error, dump)
}
