/*
 * Names the two actions available when closing cashier mode.
 */
package com.melrinia.cashdesk.android.core.beans.webserver;

public enum CloseCashierModeActionType {
    RESET_MODE,
    CUSTOMER_MODE
}
