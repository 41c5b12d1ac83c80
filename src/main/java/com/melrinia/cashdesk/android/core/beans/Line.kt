package com.melrinia.cashdesk.android.core.beans

/**
 * Marker interface for a line.
 */
interface Line
