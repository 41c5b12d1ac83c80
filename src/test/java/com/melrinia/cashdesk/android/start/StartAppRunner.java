/*
 * Replaces Robolectric's configuration strategy with a wrapper around the default one. Each test's
 * configuration comes from the default strategy, and withApp then sets its Config's application to
 * the App class whenever appClass can load it. appClass and appInBuild rest on that one name
 * lookup, so without the class every configuration stays as the default gives it.
 */
package com.melrinia.cashdesk.android.start;

import android.app.Application;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.util.inject.Injector;

/**
 * Runs the start tests on the App that the manifest names (robolectric.properties gives the other
 * tests a plain Application). While App is not in the build the test keeps the plain Application
 * and StartPath skips it.
 */
public final class StartAppRunner extends RobolectricTestRunner {

  public static final String APP = "com.melrinia.cashdesk.android.App";

  public StartAppRunner(Class<?> testClass) throws InitializationError {
    super(testClass, injector());
  }

  public static boolean appInBuild() {
    return appClass() != null;
  }

  @SuppressWarnings("unchecked")
  static Class<? extends Application> appClass() {
    try {
      // Passing false loads the class without running its static initialisers, and a missing class
      // is answered with null, not an error.
      return (Class<? extends Application>) Class.forName(APP, false, StartAppRunner.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  private static Injector injector() {
    Injector defaults = defaultInjector().build();
    // The default strategy is taken out before the new binding, so the wrapper delegates to it
    // rather than to itself.
    ConfigurationStrategy strategy = defaults.getInstance(ConfigurationStrategy.class);
    return new Injector.Builder(defaults)
        .bind(ConfigurationStrategy.class, (ConfigurationStrategy) (testClass, method) -> withApp(strategy.getConfig(testClass, method)))
        .build();
  }

  private static ConfigurationStrategy.Configuration withApp(ConfigurationStrategy.Configuration configuration) {
    Class<? extends Application> app = appClass();
    if (app == null) {
      return configuration;
    }
    // The map is copied so the default strategy's configuration is left as it was. Only the Config
    // entry is replaced, by a copy of it with the application set.
    Map<Class<?>, Object> map = new HashMap<>(configuration.map());
    map.put(Config.class, new Config.Builder(configuration.get(Config.class)).setApplication(app).build());
    return new ConfigurationStrategy.Configuration() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T get(Class<T> key) {
        return (T) map.get(key);
      }

      @Override
      public Collection<Class<?>> keySet() {
        return map.keySet();
      }

      @Override
      public Map<Class<?>, Object> map() {
        return map;
      }
    };
  }
}
