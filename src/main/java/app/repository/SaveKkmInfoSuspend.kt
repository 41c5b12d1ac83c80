/*
 * Suspending call that adds the given KKM server info through the devices API.
 */
package app.repository

import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo

suspend fun DevicesRepository.saveKkm(kkmServerInfo: KkmServerInfo) =
    api.addKkm(kkmServerInfo).await()
