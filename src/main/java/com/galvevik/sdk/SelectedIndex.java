/*
 * Mutable holder through which ApplicationSelector passes the chosen application index to the
 * thread waiting on its latch.
 */
package com.galvevik.sdk;

public final class SelectedIndex {
    public Integer value;
}
