/*
 * Delegates invoke to the wrapped lambda, so calling the adapter runs it.
 */
package app.repository

class VoidActionAdapter(private val action: () -> Unit): () -> Unit by action
