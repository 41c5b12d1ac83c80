package app.repository

import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Brings the organisation's KKT operations journal in line with the KKM's shift: when the shift
 * state the KKM reports differs from the last shift operation recorded (none counts as closed),
 * the missing opening or closing is recorded. Nothing is recorded when the KKM can't be read.
 */
suspend fun RepositoryDependencies.sync(kkmService: KkmService) {
    val state = suspendCancellableCoroutine<KkmCurrentState?> { c ->
        kkmService.execute({ kkm, _ -> if (c.isActive) c.resume(kkm.collectKkmState()) }, { _, _ -> if (c.isActive) c.resume(null) })
    } ?: return
    val types = arrayOf(KktOperationType.SHIFT_OPENING, KktOperationType.SHIFT_CLOSING)
    val last = dataStore.findByFilters(userContext.currentOrganization, types, 0L, System.currentTimeMillis()).firstOrNull()
    val type = if (state.shiftOpen) KktOperationType.SHIFT_OPENING else KktOperationType.SHIFT_CLOSING
    if ((last?.type ?: KktOperationType.SHIFT_CLOSING) != type) {
        dataStore.insert(KktOperationEntity(type = type, time = System.currentTimeMillis(), organizationId = userContext.currentOrganization))
    }
}
