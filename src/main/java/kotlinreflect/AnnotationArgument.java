/*
 * Named argument whose value is a Java annotation; it stores the annotation with an optional name
 * and exposes it as a ReflectAnnotation.
 */
package kotlinreflect;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.descriptors.model.Annotated;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class AnnotationArgument extends AbstractNamedValue implements Annotated {
    @NotNull
    public final Annotation annotation;

    public AnnotationArgument(@Nullable Name name, @NotNull Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }

    @Override
    @NotNull
    public final ReflectAnnotation getAnnotation() {
        // Builds a new ReflectAnnotation on every call, so callers get a distinct instance each
        // time.
        return new ReflectAnnotation(this.annotation);
    }
}
