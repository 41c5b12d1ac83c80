/*
 * Suspending wrapper that sends a nomenclature reference request through the nomenclature API and
 * awaits the result.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

suspend fun CalretecRepository.addNomenclatureSuspend(nomenclature: ReferenceRequest<Nomenclature>) = nomenclatureApi.addNomenclature(nomenclature).await()
