/*
 * Component injection hook called once when a delete-user dialog first attaches.
 */
package app.dialog.delete;

public interface DeleteUserDialogComponent {
    void inject();
}
