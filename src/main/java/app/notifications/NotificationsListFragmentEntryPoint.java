/*
 * Exposes a no-argument inject, called once when the notifications list fragment first attaches.
 */
package app.notifications;

public interface NotificationsListFragmentEntryPoint {
  void inject();
}
