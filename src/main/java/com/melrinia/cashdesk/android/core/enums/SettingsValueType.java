/*
 * Four kinds of value a setting can hold.
 */
package com.melrinia.cashdesk.android.core.enums;

public enum SettingsValueType {
    BOOLEAN,
    DOUBLE,
    STRING,
    OBJECT
}
