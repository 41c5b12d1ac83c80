/*
 * Gets a type from b_2.b for the module's lookup result, falling back to an
 * UNMAPPED_ANNOTATION_TARGET_TYPE error type when that gives null.
 */
package ag

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import of.o_2
import qf.v_2
import xg.h_2

object e : (v_2) -> KotlinType {
    override operator fun invoke(module: v_2): KotlinType {
        return b_2.b(d_2.b, module.h().i(o_2.a_2.t))?.type ?: h_2.c(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
