/*
 * Injection hook the comment dialog base casts its component to.
 */
package welmevex;

public interface WelmeVexInjector {
  void injectWelmeVex();
}
