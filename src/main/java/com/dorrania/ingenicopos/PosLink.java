/*
 * Marker interface with no members. IngenicoDriver implements it, and TaskContext stores it.
 */
package com.dorrania.ingenicopos;

public interface PosLink {

}
