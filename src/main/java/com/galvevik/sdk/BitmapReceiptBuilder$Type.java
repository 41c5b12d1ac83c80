/*
 * Marks a bitmap receipt element as either text or an image.
 */
package com.galvevik.sdk;

public enum BitmapReceiptBuilder$Type {
    Text,
    Image
}
