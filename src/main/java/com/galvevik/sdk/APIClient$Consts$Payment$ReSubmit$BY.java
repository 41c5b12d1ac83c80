/*
 * Package-private enum with two constants, RRN and TRAN_ID, in declaration order.
 */
package com.galvevik.sdk;

enum APIClient$Consts$Payment$ReSubmit$BY {
    RRN,
    TRAN_ID
}
