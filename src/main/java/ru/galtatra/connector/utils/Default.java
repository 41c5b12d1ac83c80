/*
 * Holds one shared constant, 1000, named as a millisecond multiplier.
 */
package ru.galtatra.connector.utils;

public class Default {
    public static final int DEFAULT_MULTIPLIER_MS = 1000;
}
