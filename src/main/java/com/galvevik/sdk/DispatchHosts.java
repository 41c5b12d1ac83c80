/*
 * Shared static array of three dispatch base addresses, kept in a fixed order.
 */
package com.galvevik.sdk;

public final class DispatchHosts {
    public static final String[] hosts = {"https://dispatch.payhost-one.example/", "https://dispatch.payhost-two.example/", "https://dispatch.payhost-three.example/"};
}
