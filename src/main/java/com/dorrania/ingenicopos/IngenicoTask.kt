/*
 * Runs one of two background jobs, chosen by type, with object0 to object2 holding that job's
 * arguments. Type 0 sends a refund through the context's driver and returns the TransactionStatus2
 * passed to sendAndPoll. Any other type looks up an image for a CacheKey, trying source.g.a before
 * source.f, and stops early if the AtomicBoolean cancel flag is set or the thread is interrupted.
 */
package com.dorrania.ingenicopos

import cache.CacheKey

import com.facebook.imagepipeline.cache.d_2

import diagnostics.DiagnosticLog
import diagnostics.LogWriter

import image.CachedImage

import java.io.Serializable
import java.math.BigDecimal
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import logging.TreeLogger

import ref.PooledReference

/**
 * Callable that runs one of several background tasks, selected by [type].
 *
 * @property source Task context
 * @property type Task selector
 */
class IngenicoTask(
    val source: TaskContext,
    val object0: Serializable,
    val object1: Any,
    val object2: Any?,
    val type: Int,
) : Callable<Any?> {

    /**
     * Declared so that Java callers see InterruptedException as checked. Only the image branch
     * throws it, in its interrupt check.
     */
    @kotlin.Throws(InterruptedException::class)
    override fun call(): Any? {
        when (type) {
            0 -> { // Refund task

                // Get the args
                val context = source as TaskContext
                // Each cast throws ClassCastException when the arguments don't match this job;
                // object2 may be null.
                val amount = object0 as BigDecimal
                val operationId = object1 as String
                val date = object2 as Int?

                // Get the driver
                val driver = context.driver

                // Log the call
                TreeLogger.tag("IngenicoDriver")
                    .warning("refund: %s", amount)

                driver.cancelDirectMessage()

                // Left-pad the operation id with zeros to 12 characters
                val str1 = "000000000000"
                // The padding plus substring keeps the last 12 characters: "123" becomes
                // "000000000123", and a 14-character id loses its first two characters.
                val str = str1 + operationId
                val text = str.substring(operationId.length)

                // Create the menu screen args
                val args: MutableMap<String, Any> = HashMap()
                // A null date is sent as "0". The list holds the date first, then the padded id.
                args["menuArray"] = LinkedList(listOf(date?.toString() ?: "0", text))

                // Create the data string
                val data = String.format(Locale.ROOT, "", amount)

                // Send the request
                val response = TransactionStatus2(TransactionType.REFUND)
                driver.sendAndPoll(data, response, args)

                // Return the response
                return response
            }
            else -> { // Image lookup in the staging area, then in the disk cache

                // Get the args
                val cancel = object0 as AtomicBoolean
                val source = object1 as d_2
                val key = object2 as CacheKey

                // If the cancel flag is already set, the job throws CancellationException before
                // any lookup.
                if (cancel.get()) throw CancellationException()

                val memory = source.g.a(key)
                val staging = source.f

                val image = if (memory != null) {
                    DiagnosticLog.log(
                        d_2::class.java,
                        "Found image for %s in staging area", key.describe())
                    staging.l()
                    memory
                } else {
                    DiagnosticLog.log(
                        d_2::class.java,
                        "Did not find image for %s in staging area", key.describe())
                    staging.i()

                    // Because run is inline, each return null here leaves call itself, not just
                    // run. So a null from source.f(key), or any Exception, ends call with null and
                    // skips the interrupt check below.
                    run stream@ {
                        try {
                            source.f(key)?.let { resource ->
                                val pooled = PooledReference.of(resource, PooledReference.DEFAULT_RELEASER)
                                try {
                                    return@stream CachedImage(pooled)
                                } finally {
                                    // pooled is closed once CachedImage has been built, or once
                                    // its constructor has thrown.
                                    PooledReference.closeSafely(pooled)
                                }
                            }
                            return null
                        } catch (e: Exception) {
                            return null
                        }
                    }
                }

                // Thread.interrupted clears the interrupt flag. On interrupt, the found image is
                // closed before InterruptedException is thrown, and a log line is written only
                // when level 2 is loggable.
                if (Thread.interrupted()) {
                    if (DiagnosticLog.logger.isLoggable(2)) {
                        LogWriter.println(
                            2,
                            d_2::class.java.simpleName,
                            "Host thread was interrupted, decreasing reference count"
                        )
                    }
                    image.close()
                    throw InterruptedException()
                }

                return image
            }
        }
    }
}
