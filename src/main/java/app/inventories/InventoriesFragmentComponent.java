/*
 * Contract the fragment base casts its component to, calling it once at attach.
 */
package app.inventories;

public interface InventoriesFragmentComponent
{
   void injectInventoriesFragment();
}
