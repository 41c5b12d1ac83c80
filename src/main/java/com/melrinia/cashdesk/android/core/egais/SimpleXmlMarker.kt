/*
 * Declares an empty marker interface with no members.
 */
package com.melrinia.cashdesk.android.core.egais

interface SimpleXmlMarker
