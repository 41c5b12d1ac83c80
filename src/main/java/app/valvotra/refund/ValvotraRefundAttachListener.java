/*
 * Callback the generated component is cast to; onRefundAttached runs on the fragment's first
 * attach.
 */
package app.valvotra.refund;

public interface ValvotraRefundAttachListener {
     void onRefundAttached();
}
