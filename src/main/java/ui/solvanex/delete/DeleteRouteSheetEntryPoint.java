/*
 * Hook that BaseDeleteRouteSheetDialog.onAttach casts its generated component to, then calls once.
 */
package ui.solvanex.delete;

public interface DeleteRouteSheetEntryPoint {
    void deleteRouteSheet();
}
