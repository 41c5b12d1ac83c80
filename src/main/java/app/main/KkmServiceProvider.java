/*
 * Exposes the KkmService and whether it is ready; getKkmService is declared non-null.
 */
package app.main;

import com.melrinia.cashdesk.android.sdk.KkmService;

import org.jetbrains.annotations.NotNull;

public interface KkmServiceProvider {
	boolean isKkmReady();

	@NotNull
	KkmService getKkmService();
}
