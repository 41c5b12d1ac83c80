package com.gardazo.xpos;

/**
 * String helper: appends the text from the given index to the builder and returns the result.
 */
public final class e1_2 {
    private e1_2() {}

    public static String k(String text, int start, StringBuilder builder) {
        builder.append(text.substring(start));
        return builder.toString();
    }
}
