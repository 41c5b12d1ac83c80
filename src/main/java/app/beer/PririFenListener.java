/*
 * BaseBeerFragment calls this once, on its first attach.
 */
package app.beer;

public interface PririFenListener {
	void onOpened();
}
