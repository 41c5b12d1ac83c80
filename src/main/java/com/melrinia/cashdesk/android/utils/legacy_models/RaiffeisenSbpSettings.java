/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.melrinia.cashdesk.android.utils.legacy_models;

public final class RaiffeisenSbpSettings {}
