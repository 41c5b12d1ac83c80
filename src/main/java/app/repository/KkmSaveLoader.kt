package app.repository

import kotlin.jvm.internal.z_2

internal class KkmSaveLoader(
    private val devicesRepository: DevicesRepository,
    private val kkmIdRef: z_2
) {
    /**
     * Requests the KKM whose id is read from the holder when invoked, not when constructed.
     */
    suspend operator fun invoke() = devicesRepository.api.getKkm(kkmIdRef.a).await()
}
