package app.di;

/**
 * Holds the app, activity and activity-wrapper components so fragment-level bindings can draw from
 * all three scopes.
 */
public final class FragmentComponentImpl {
  public final AppComponent2 appComponent;

  public final AppComponent activityComponent;

  public final HiltActivityComponent activityImpl;

  public FragmentComponentImpl(AppComponent2 appComponent, AppComponent activityComponent,
      HiltActivityComponent activityImpl) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.activityImpl = activityImpl;
  }
}
