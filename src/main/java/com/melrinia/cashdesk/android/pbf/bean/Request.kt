/*
 * Marker interface with no members that lets every request type share one wrapper.
 */
package com.melrinia.cashdesk.android.pbf.bean

internal interface Request
