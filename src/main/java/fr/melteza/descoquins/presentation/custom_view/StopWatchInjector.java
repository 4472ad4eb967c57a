/*
 * Stores the given AppPreferences directly in a StopWatch's prefs field, null included.
 */
package fr.melteza.descoquins.presentation.custom_view;

import fr.melteza.descoquins.injection.providers.AppPreferences;

public final class StopWatchInjector {
  public static void injectPrefs(StopWatch instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
