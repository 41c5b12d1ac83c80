/*
 * Declares one suspending check taking optional kkmId and factoryNumber.
 */
package com.melrinia.cashdesk.android.sdk

interface KkmValidator {

    suspend fun validateIfNeeded(kkmId: Long?, factoryNumber: String?)

}
