/*
 * Wraps a KKM failure as a DeviceException, passing on the message and an optional cause.
 */
package com.melrinia.cashdesk.android.core.kkm.exceptions

import com.melrinia.cashdesk.android.core.exceptions.DeviceException

class KkmException(message: CharSequence, cause: Throwable? = null) : DeviceException(message, cause)
