/*
 * Recurrent payment modes of a product item, UNDEFINED listed first.
 */
package com.galvevik.sdk.entities;

public enum PaymentProductItem$RecurrentMode {

        UNDEFINED,
        SIMPLE,
        MANAGED
    }
