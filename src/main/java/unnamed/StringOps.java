/*
 * Static helpers that join strings, numbers, booleans and chars, returning a new String, returning
 * a StringBuilder, or appending into a builder the caller passes in, plus small arithmetic,
 * substring, list and logging helpers. The methods share no state and do not call each other.
 * Builder arguments are changed in place.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Static string concatenation and arithmetic helpers.
 */
public final class StringOps {

    /**
     * Int addition wraps on overflow: sumInts(Integer.MAX_VALUE, 1, 0, 0) returns
     * Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * With the + operator, a null argument is rendered as "null" and nothing throws.
     */
    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        // new StringBuilder(a) throws NullPointerException when a is null, unlike the + form;
        // later null arguments append as "null".
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    /**
     * n is written in decimal: concatIntString(42, "px") gives "42px".
     */
    public static String concatIntString(int n, String suffix) {
        return n + suffix;
    }

    public static String concatStringInt(String prefix, int n) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        return sb.toString();
    }

    /**
     * Integer.toHexString prints the unsigned two's-complement value in lowercase: 255 gives "ff"
     * and -1 gives "ffffffff".
     */
    public static void appendHexThenString(int n, StringBuilder sb, String s) {
        sb.append(Integer.toHexString(n));
        sb.append(s);
    }

    /**
     * Changes both builders: sb gets n then s, and extra gets a copy of all of sb. With sb "a", n
     * 3 and s "b", sb becomes "a3b" and "a3b" is appended to extra; the returned builder is new
     * and holds only more.
     */
    public static StringBuilder appendAndCopy(StringBuilder sb, int n, String s,
                                               StringBuilder extra, String more) {
        sb.append(n);
        sb.append(s);
        extra.append(sb.toString());
        return new StringBuilder(more);
    }

    /**
     * Returns the builder's whole content, not just the hex part.
     */
    public static String appendHex(int n, StringBuilder sb) {
        sb.append(Integer.toHexString(n));
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long l, String s) {
        sb.append(l);
        sb.append(s);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * The boolean is written as "true" or "false".
     */
    public static String appendBoolString(StringBuilder sb, boolean flag, String s) {
        sb.append(flag);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    public static StringBuilder buildIntString(String prefix, int n, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder buildLongString(String prefix, long n, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }

    /**
     * Starts empty, so a null a appends "null" here, while the builders seeded with a throw.
     */
    public static StringBuilder buildTwoStrings(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder buildThreeStrings(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static StringBuilder buildFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /**
     * The third argument is the log tag, and the first two are joined into the message:
     * logDebug("x", "y", "T") logs "xy" under tag T.
     */
    public static void logDebug(String tag, String message, String tagVar) {
        Log.d(tagVar, new StringBuilder(tag).append(message).toString());
    }

    /**
     * Math.sin takes radians.
     */
    public static double sinScaleShift(double x, double scale, double offset) {
        return Math.sin(x) * scale + offset;
    }

    public static double diffScaleShift(double a, double b, double scale, double offset) {
        return (a - b) * scale + offset;
    }

    public static float diffScaleShiftFloat(float a, float b, float scale, float offset) {
        return (a - b) * scale + offset;
    }

    /**
     * Integer division truncates toward zero before the offset is added: (7-2)/2+1 is 3 and
     * (2-7)/2+1 is -1. A scale of 0 throws ArithmeticException.
     */
    public static int diffDivideShift(int a, int b, int scale, int offset) {
        return (a - b) / scale + offset;
    }

    /**
     * Drops m characters from the front and n from the end: ("abcdef", 1, 2) gives substring(2,
     * 5), which is "cde". Throws when m is greater than len - n.
     */
    public static String substringFromTo(String s, int n, int m) {
        int len = s.length();
        return s.substring(m, len - n);
    }

    /**
     * The index counts back from size, so i = 1 returns the last element; i = 0 or i > size is out
     * of range and List.get throws.
     */
    public static Object getFromEnd(List list, int i) {
        int size = list.size();
        int idx = size - i;
        return list.get(idx);
    }

    /**
     * Returns nothing; the result stays in sb.
     */
    public static void appendThree(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }
}
