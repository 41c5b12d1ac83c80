/*
 * Keeps one shared constant built from the fully qualified name "java.lang.Class".
 */
package app.registration.util;

import org.jetbrains.annotations.NotNull;

public final class ClassNameConstants {

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.name.c_2 CLASS_CLASS_NAME =
            new kotlin.reflect.jvm.internal.impl.name.c_2("java.lang.Class");


}
