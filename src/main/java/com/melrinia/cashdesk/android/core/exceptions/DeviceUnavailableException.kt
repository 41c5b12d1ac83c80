/*
 * Final DeviceException subtype, so any handler catching DeviceException also receives this one.
 */
package com.melrinia.cashdesk.android.core.exceptions

class DeviceUnavailableException(message: CharSequence, cause: Throwable? = null) : DeviceException(message, cause)
