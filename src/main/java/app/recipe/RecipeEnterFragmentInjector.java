/*
 * Entry point that ViewBindingHiltFragment's one-time injection calls on its generated component.
 */
package app.recipe;

public interface RecipeEnterFragmentInjector {
    void injectRecipeEnterFragment();
}
