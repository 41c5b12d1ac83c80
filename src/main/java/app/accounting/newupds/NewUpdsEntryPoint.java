/*
 * Injection hook the UPD list fragment base calls once, on first attach.
 */
package app.accounting.newupds;

public interface NewUpdsEntryPoint {
  void injectNewUpds();
}
