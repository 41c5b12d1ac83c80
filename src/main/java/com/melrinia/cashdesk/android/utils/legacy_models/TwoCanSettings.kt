/*
 * Holds one mutable reader type, which stays null until a caller assigns it.
 */
package com.melrinia.cashdesk.android.utils.legacy_models

import com.galvevik.sdk.PaymentController

/**
 * Настройки 2Can-терминала: тип ридера.
 */
class TwoCanSettings {
    var readerType: PaymentController.ReaderType? = null
}
