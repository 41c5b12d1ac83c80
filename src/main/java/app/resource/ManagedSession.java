/*
 * Contract for a session that is opened, possibly failing, then closed.
 */
package app.resource;

public interface ManagedSession {
   void open() throws Exception;

   void close();
}
