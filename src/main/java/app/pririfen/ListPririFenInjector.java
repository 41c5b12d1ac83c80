/*
 * Injection hook that ListPririFenBaseFragment calls once during attach.
 */
package app.pririfen;

public interface ListPririFenInjector {

    void injectListPririFenFragment();
}
