/*
 * Injection hook called once by the remove-employee dialog base on first attach.
 */
package employeedialog;

public interface RemoveEmployeeEntryPoint {
  void injectRemoveEmployee();
}
