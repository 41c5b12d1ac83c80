/*
 * A serializable holder pairing a transaction item with a message and string extras.
 */
package com.galvevik.sdk;

import com.galvevik.sdk.entities.TransactionItem;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentSnapshot implements Serializable {
    public TransactionItem item;
    public String message;
    public HashMap<String, String> extras;
}
