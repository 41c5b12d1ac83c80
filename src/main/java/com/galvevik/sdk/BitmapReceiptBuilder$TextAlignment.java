/*
 * Three alignments for text in a bitmap receipt: normal, centered and opposite.
 */
package com.galvevik.sdk;

public enum BitmapReceiptBuilder$TextAlignment {
    ALIGN_NORMAL,
    ALIGN_CENTER,
    ALIGN_OPPOSITE
}
