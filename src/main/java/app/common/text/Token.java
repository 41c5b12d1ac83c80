/*
 * Declares a token exposing its kind, text value and following node, if any.
 */
package app.common.text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Token {
    @NotNull
    TokenKind getKind();

    @NotNull
    String getValue();

    @Nullable
    TokenNode next();
}
