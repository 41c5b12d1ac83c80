/*
 * Decides whether a type is a built-in class other than Any, seeing through type parameters by
 * checking their first upper bound recursively.
 */
package jvm.resolution

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import builtins.isBuiltinClass
import names.StandardNames
import resolve.fqNameSafe
import kotlin.descriptors.model.ClassDescriptor
import descriptors.TypeParameterDescriptor
import typeutils.firstUpperBound

fun isBuiltInSubtype(type: KotlinType): Boolean {
    val declarationDescriptor = type.constructor.declarationDescriptor
    if (declarationDescriptor === null || !declarationDescriptor.isBuiltinClass || (declarationDescriptor as ClassDescriptor).fqNameSafe == StandardNames.ANY_FQ_NAME) {
        // Not a built-in class, or it is Any: a type parameter still counts if its first bound
        // does, as with T : Int.
        val descriptor = (type.constructor.declarationDescriptor as? TypeParameterDescriptor)
        if (descriptor === null || !isBuiltInSubtype(descriptor.firstUpperBound())) {
            return false
        }
    }
    return true
}
