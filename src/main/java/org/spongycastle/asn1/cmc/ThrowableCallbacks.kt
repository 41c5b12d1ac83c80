@file:JvmName("ThrowableCallbacks")

package org.spongycastle.asn1.cmc

import app.common.log.FileLogger

/**
 * How the repositories hand a failed call to a screen: the failure's message goes to the screen's
 * error callback.
 */
fun Throwable.reportTo(onError: (String) -> Unit) = onError(message ?: toString())

/** Like [reportTo], for failures that are not Exceptions: the stack trace is written to the log first. */
fun Throwable.logAndReportTo(logger: FileLogger, onError: (String) -> Unit) {
    logger.writeInfo(stackTraceToString())
    reportTo(onError)
}
