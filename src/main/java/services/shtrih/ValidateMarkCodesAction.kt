/*
 * Builds the task callback for a marking-code check. It asks the connection to validate the code
 * without items, stores the result in info.reqResult, and resumes the waiting continuation with
 * that same info.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

internal fun ValidateMarkCodesAction(
        info: ShtrihMarkCheckInfo,
        continuation: CancellableContinuation<ShtrihMarkCheckInfo>)
            : (connection: KkmInterface, setting: DeviceSetting) -> Unit =
          { connection, _ -> info.reqResult = connection.validateMarkCodesWithoutItems(info, true)
          continuation.resume(info)}
