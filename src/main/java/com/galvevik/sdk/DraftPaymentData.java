/*
 * A PaymentParams preset as an empty card draft: zero amounts, no currency, text, reference or
 * photo, every card input method allowed through CardInputMethod.All(), and no retries.
 */
package com.galvevik.sdk;

import java.math.BigDecimal;

public final class DraftPaymentData extends PaymentParams {

    public DraftPaymentData() {
        amount = BigDecimal.ZERO;
        baseAmount = BigDecimal.ZERO;
        currency = null;
        description = null;
        reference = null;
        photo = null;
        paymentMethod = PaymentController.PaymentMethod.CARD;
        cardInputMethods = PaymentController.CardInputMethod.All();
        retryCount = 0;
        paymentMethod = PaymentController.PaymentMethod.CARD;
    }
}
