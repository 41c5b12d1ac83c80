/*
 * Keeps a mutable static pair of optional Method references, null until some code assigns it;
 * either method in the pair may itself be null.
 */
package kotlinreflect;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public final class JvmMethodsHolder {
    @Nullable
    public static ModuleMethods methods;

    public static final class ModuleMethods {
        @Nullable
        public final Method first;
        @Nullable
        public final Method second;

        public ModuleMethods(@Nullable Method first, @Nullable Method second) {
            this.first = first;
            this.second = second;
        }
    }

}
