package com.gardazo.xpos;

/**
 * String helper: appends the text from the given index to the builder and returns the result.
 */
public final class SubstringAppender {
    private SubstringAppender() {}

    public static String appendSubstring(String text, int start, StringBuilder builder) {
        builder.append(text.substring(start));
        return builder.toString();
    }
}
