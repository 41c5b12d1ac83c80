/*
 * Holds one document of type T with its item list; both are reassignable.
 */
package com.melrinia.cashdesk.android.core.documents

class DocumentContainer<T, A>(var document: T, var items: List<A>)
