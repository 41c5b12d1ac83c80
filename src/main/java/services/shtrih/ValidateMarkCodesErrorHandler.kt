package services.shtrih

import com.melrinia.cashdesk.android.core.beans.ShtrihMarkCheckInfo
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService

import kotlinx.coroutines.CancellableContinuation

import app.common.log.TextSink.LogUtils

import kotlin.coroutines.resumeWithException

// Обработчик сбоя проверки марки
internal fun ValidateMarkCodesErrorHandler(
        service: ShtrihBackgroundService,
        continuation: CancellableContinuation<ShtrihMarkCheckInfo>)
            : (th: Throwable, errMsg: String) -> Unit =
          { th, errMsg ->
              LogUtils.write(service.appContext, "ShtrihBackgroundService. Ошибка валидации маркированного товара: $errMsg\n ${th.stackTraceToString()}", true, 2)
              continuation.resumeWithException(
            RuntimeException(
                "Ошибка валидации маркированного товара: $errMsg\n ${th.stackTraceToString()}"
            )
        )}
