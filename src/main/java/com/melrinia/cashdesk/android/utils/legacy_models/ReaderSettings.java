/*
 * Holds one non-null reader type, fixed at P17 from the payment SDK's ReaderType.
 */
package com.melrinia.cashdesk.android.utils.legacy_models;

import com.galvevik.sdk.PaymentController;

import org.jetbrains.annotations.NotNull;

public final class ReaderSettings {
    @NotNull
    public final PaymentController.ReaderType readerType = PaymentController.ReaderType.P17;
}
