/*
 * Holds a single SharedObject, created at class initialization, as a public constant.
 */
package holders;

import org.jetbrains.annotations.NotNull;

import shared.SharedObject;

public final class Instances {
   @NotNull
   public static final SharedObject instance = new SharedObject();
}
