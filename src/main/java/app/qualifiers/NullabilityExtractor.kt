/*
 * Decides for one annotation whether it counts for the candidate type. It returns true for IDE
 * external annotations. It also returns true for lazily loaded Java annotations that are freshly
 * supported type-use ones, or when the resolver's applicability type is type parameter bounds.
 * Type-use annotations on a primitive array type also pass, and anything else is rejected.
 */
package app.qualifiers

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class NullabilityExtractor(
    private val resolver: TypeQualifierResolver<*>,
    private val candidate: TypeQualifierResolver.QualifierCandidate
) : Lambda<Boolean>(1), (Any) -> Boolean {

    override fun invoke(annotation: Any): Boolean {
        val type = candidate.type
        // Both casts throw ClassCastException if the resolver or the annotation has another
        // runtime type.
        val parts = resolver as SignatureQualifierResolver
        val descriptor = annotation as AnnotationDescriptor

        if (descriptor is PossiblyExternalAnnotationDescriptor && descriptor.isIdeExternalAnnotation) {
            return true
        }

        if (descriptor is LazyJavaAnnotationDescriptor) {
            if (descriptor.isFreshlySupportedTypeUseAnnotation) {
                return true
            }
            if (parts.applicabilityType === AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                return true
            }
        }

        // A candidate without a type skips the primitive-array case entirely, so such annotations
        // fall through to false.
        if (type != null && KotlinBuiltIns.isPrimitiveArray(type as KotlinType) && parts.annotationResolver.isTypeUseAnnotation(descriptor)) {
            return true
        }

        return false
    }

}
