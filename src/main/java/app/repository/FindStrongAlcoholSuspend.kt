/*
 * Suspending lookup of mark info for a code through the given UTM.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm

/**
 * A UTM whose id is null throws NullPointerException before any request.
 */
suspend fun TareOpeningRepository.findStrongAlcohol(
    currentUtm: EgaisUtm,
    code: String
) = api.getMarkInfo(currentUtm.id!!, code).await()
