/*
 * Contract the generated component implements to inject the route-sheet assignment dialog.
 */
package l7;

public interface AssignRouteSheetDialogComponent {
  void injectAssignRouteSheetDialog();
}
