/*
 * Listener implementation whose callbacks do nothing when invoked.
 */
package reference

import documents.DocumentsViewModel

class EmptyReferenceListener : ReferenceListener {
    override fun onReferenceSelected(reference: DocumentsViewModel) {

    }

    override fun clear() {
    }
}
