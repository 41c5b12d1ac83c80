/*
 * Holds an optional error message, which may be null.
 */
package app.resource;

import org.jetbrains.annotations.Nullable;

public final class ErrorDetails {
   @Nullable
   public String message;
}
