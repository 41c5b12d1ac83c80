/*
 * Callback that the report dialog base calls once, on the first attach, after obtaining its
 * component.
 */
package valvotra.report;

public interface ValvotraReportCallback {

    public void onInjected();

}
