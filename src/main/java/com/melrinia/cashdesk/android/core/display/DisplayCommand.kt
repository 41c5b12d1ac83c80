/*
 * Pairs a display command with a url, which may be null and is empty by default.
 */
package com.melrinia.cashdesk.android.core.display

data class DisplayCommand(val url: String? = "", val command: Commands) {}
