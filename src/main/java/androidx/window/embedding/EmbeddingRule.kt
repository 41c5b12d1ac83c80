/*
 * A base rule whose equality and hash depend only on tag, so a null tag hashes to 0 and equals
 * another null tag.
 */
package androidx.window.embedding

abstract class EmbeddingRule(val tag: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbeddingRule) return false
        return tag == other.tag
    }

    override fun hashCode(): Int {
        val tag = tag
        return tag?.hashCode() ?: 0
    }
}
