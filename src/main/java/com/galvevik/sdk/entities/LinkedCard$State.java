/*
 * Two states of a linked card: disabled or enabled.
 */
package com.galvevik.sdk.entities;

public enum LinkedCard$State {

        DISABLED,
        ENABLED
        ;
    }
