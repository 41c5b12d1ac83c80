/*
 * Two states of a payment product item: disabled or enabled.
 */
package com.galvevik.sdk.entities;

public enum PaymentProductItem$State {

        DISABLED,
        ENABLED
    }
