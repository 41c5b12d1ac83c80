/*
 * Empty implementation of the Singleton interface, created by SingletonHolder.getInstance.
 */
package app.holder;

public final class SingletonImpl implements SingletonHolder.Singleton {
}
