package com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.enums

/**
 * State of one order inside a box row: SUCCESS when the box was scanned, FAIL when the order
 * also lies in another box, DEFAULT otherwise.
 */
enum class BoxStatus {
    SUCCESS,
    FAIL,
    DEFAULT
}
