/*
 * Computes the JVM erasure of a Kotlin classifier or type. A class erases to itself. A type
 * parameter erases through its upper bounds, and any other classifier throws.
 */
package reflect.util

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            val bounds = upperBounds
            // prefer the first bound that is a class, not an interface or annotation
            val firstUpperBound: KType? = bounds.firstNotNullOfOrNull { upperBound ->
                val descriptor = (upperBound as KTypeImpl).type.constructor.declarationDescriptor
                (descriptor as? ClassDescriptor)?.takeIf { it.kind != ClassKind.INTERFACE && it.kind != ClassKind.ANNOTATION_CLASS }?.let { upperBound }
            }

            val upperBound = firstUpperBound ?: bounds.firstOrNull()
            // With no bounds at all, the erasure defaults to Any.
            upperBound?.jvmErasureOfType() ?: Any::class
        }

        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

fun KType.jvmErasureOfType(): KClass<*> {
    val classifier = this.classifier
    // A type without a classifier cannot be erased and throws.
    return classifier?.jvmErasure().takeIf { it != null } ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}
