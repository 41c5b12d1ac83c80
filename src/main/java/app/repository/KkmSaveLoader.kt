/*
 * Fetches the KKM device whose id the shared Long reference holds when invoked, via the devices
 * API.
 */
package app.repository

import kotlin.jvm.internal.Ref

internal class KkmSaveLoader(
    private val devicesRepository: DevicesRepository,
    private val kkmIdRef: Ref.LongRef
) {
    suspend operator fun invoke() = devicesRepository.api.getKkm(kkmIdRef.element).await()
}
