/*
 * Maps a numeric index to type qualifiers: a non-null entry from the indexed qualifiers wins,
 * otherwise the precomputed array entry is used, otherwise the default.
 */
package app.qualifiers

import kotlin.jvm.internal.Lambda

internal class ArrayIndexLookup(
    private val indexedQualifiers: IndexedQualifiers?,
    private val computedQualifiers: Array<TypeQualifiers>
) : Lambda<TypeQualifiers>(1), (Number) -> TypeQualifiers {

    override fun invoke(index: Number): TypeQualifiers {
        val position: Int = index.toInt()
        val value: TypeQualifiers? = indexedQualifiers?.qualifiers?.get(position)
        if (value != null) {
            return value
        }
        // The range check turns indices such as -1 or the array size into the DEFAULT fallback
        // instead of an exception.
        if (position >= 0 && position <= computedQualifiers.lastIndex) {
            return computedQualifiers[position]
        }
        return TypeQualifiers.DEFAULT
    }

}
