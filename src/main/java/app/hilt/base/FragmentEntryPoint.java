/*
 * Declares the single inject callback that the base fragment's generated component provides.
 */
package app.hilt.base;

public interface FragmentEntryPoint
{
	void inject();
}
