package fr.melteza.descoquins.presentation.custom_view;

import fr.melteza.descoquins.injection.providers.AppPreferences;

public final class StopWatchInjector {
  public static void injectDependency(StopWatch instance, AppPreferences dependency) {
    // Assigns the field directly, so prefs must not be private.
    instance.prefs = dependency;
  }
}
