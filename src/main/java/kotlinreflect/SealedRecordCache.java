/*
 * Looks up the Class methods for sealed classes and records once and caches them in a static
 * field, so later calls skip the reflection.
 */
package kotlinreflect;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public final class SealedRecordCache {
    @Nullable
    public static SealedRecordMethods cached;

    public static SealedRecordMethods getMethods() {
        // The cache is unsynchronized: concurrent first calls may each run the lookups, and the
        // last assignment is the one kept.
        SealedRecordMethods result = cached;
        if (result == null) {
            try {
                // One try covers all four lookups, so if any one is missing all four fields become
                // null, even on a runtime that has some of them.
                result = new SealedRecordMethods(Class.class.getMethod("isSealed"), Class.class.getMethod("getPermittedSubclasses"), Class.class.getMethod("isRecord"), Class.class.getMethod("getRecordComponents"));
            } catch (NoSuchMethodException e) {
                // Runtime without sealed classes and records
                result = new SealedRecordMethods((Method)null, (Method)null, (Method)null, (Method)null);
            }

            // The all-null result is cached too, so missing methods are not looked up again.
            cached = result;
        }

        return result;
    }

    public static final class SealedRecordMethods {
        @Nullable
        public final Method isSealedMethod;
        @Nullable
        public final Method getPermittedSubclassesMethod;
        @Nullable
        public final Method isRecordMethod;
        @Nullable
        public final Method getRecordComponentsMethod;

        public SealedRecordMethods(@Nullable Method isSealedMethod, @Nullable Method getPermittedSubclassesMethod, @Nullable Method isRecordMethod, @Nullable Method getRecordComponentsMethod) {
            this.isSealedMethod = isSealedMethod;
            this.getPermittedSubclassesMethod = getPermittedSubclassesMethod;
            this.isRecordMethod = isRecordMethod;
            this.getRecordComponentsMethod = getRecordComponentsMethod;
        }
    }

}
