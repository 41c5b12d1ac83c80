package app.di;

/**
 * Joins the retained-component interfaces into a single generated component type.
 */
public abstract class BaseHostA implements retained.RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, components.GeneratedComponent {
}
