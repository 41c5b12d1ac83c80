/*
 * Gathers type qualifiers for a type and its nested types, and derives a nullability qualifier for
 * Java type parameters from their upper bounds. collectTypeQualifiers merges context defaults with
 * the type's annotations into a root candidate. It then walks the candidates depth-first through
 * QualifierChildren into a flat list. The companion helpers do the recursive walk and read a
 * type's own nullability from its flexible or simple bounds.
 */
package app.qualifiers

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.getEnhancement
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

public abstract class TypeQualifierResolver<TAnnotation> {

    /**
     * Pairs a type with its merged qualifiers and an optional type parameter context; the root
     * built by collectTypeQualifiers carries no context.
     */
    public class QualifierCandidate(
        val type: KotlinTypeMarker?,
        val typeOwner: JavaTypeQualifiersByElementType?,
        val typeContext: TypeParameterMarker?
    )

    public fun collectTypeQualifiers(type: KotlinTypeMarker): ArrayList<QualifierCandidate> {
        val parts = this as SignatureQualifierResolver
        val defaultQualifiers = parts.context.defaultTypeQualifiers
        val resolver = parts.annotationResolver
        /**
         * Requires this resolver to be a SignatureQualifierResolver and the type a KotlinType, or
         * the casts throw.
         */
        val typeQualifiers = resolver.extractAndMergeDefaultQualifiers(defaultQualifiers, (type as KotlinType).annotations)
        val candidate = QualifierCandidate(type, typeQualifiers, null)
        val children = QualifierChildren(this)
        val output = ArrayList<QualifierCandidate>(1)
        /**
         * The output is in preorder: for a root with children A and B, where A has child C, the
         * list is root, A, C, B.
         */
        collectRecursively(candidate, output, children)
        return output
    }

    /**
     * Returns null for type parameters that are not lazy Java descriptors, for all-error bounds,
     * and when no bound has either own nullability or an enhancement.
     */
    public fun computeQualifierInfo(typeParameter: TypeParameterMarker?): QualifierInfo? {
        if (typeParameter !is LazyJavaTypeParameterDescriptor) {
            return null
        }
        return with(SimpleClassicTypeSystemContext) {
            val bounds = typeParameter.getUpperBounds()
            // all is true on an empty list, so a parameter with no bounds also yields null here.
            if (bounds.all { it.isError() }) {
                return null
            }
            // Own nullability of the bounds wins over their enhancements
            val enhancedBounds = when {
                bounds.any { extractNullability(it) != null } -> bounds
                // Only bounds with an enhancement are kept, so the list may be shorter than
                // bounds.
                bounds.any { (it as KotlinType).getEnhancement() != null } ->
                    bounds.mapNotNull { (it as KotlinType).getEnhancement() }
                else -> return null
            }
            // NULLABLE needs every chosen bound to be nullable; a single non-null bound makes the
            // result NOT_NULL.
            val qualifier = if (enhancedBounds.all { it.isNullableType() }) {
                NullabilityQualifier.NULLABLE
            } else {
                NullabilityQualifier.NOT_NULL
            }
            // The flag is true exactly when enhancements were used, because the first branch
            // returns the same list instance.
            QualifierInfo(qualifier, enhancedBounds !== bounds)
        }
    }

    companion object {
        @JvmStatic
        public fun <T> collectRecursively(
            node: T,
            output: ArrayList<T>,
            childrenSelector: (T) -> Iterable<T>?
        ) {
            // The node is added before its children, and a null selector result marks a leaf; very
            // deep trees grow the call stack.
            output.add(node)
            val iterable = childrenSelector.invoke(node)
            if (iterable == null) {
                return
            }
            for (child in iterable) {
                collectRecursively(child, output, childrenSelector)
            }
        }

        @JvmStatic
        public fun extractNullability(type: KotlinTypeMarker): NullabilityQualifier? {
            with(SimpleClassicTypeSystemContext) {
                // Flexible types use their lower bound; a non-flexible type must be simple or the
                // !! throws.
                val lowerBound = type.asFlexibleType()?.lowerBound() ?: type.asSimpleType()!!
                return if (lowerBound.isMarkedNullable()) {
                    NullabilityQualifier.NULLABLE
                } else {
                    val upperBound = type.asFlexibleType()?.upperBound() ?: type.asSimpleType()!!
                    // A flexible type such as String..String? has a non-null lower and nullable
                    // upper bound, so it yields null, meaning unknown nullability.
                    if (!upperBound.isMarkedNullable()) {
                        NullabilityQualifier.NOT_NULL
                    } else {
                        null
                    }
                }
            }
        }
    }

}
