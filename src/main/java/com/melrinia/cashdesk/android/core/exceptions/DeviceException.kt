/*
 * Open, unchecked exception base that accepts any CharSequence message, stored as String, plus an
 * optional cause.
 */
package com.melrinia.cashdesk.android.core.exceptions

open class DeviceException(message: CharSequence, cause: Throwable? = null) : RuntimeException(message.toString(), cause)
