/*
 * Pairs a device parameter key and value with an error code and description.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

data class DeviceParametersEntity(var key: Int, var value: String, var errorCode: Int = 0, var errorDescription: String? = null)
