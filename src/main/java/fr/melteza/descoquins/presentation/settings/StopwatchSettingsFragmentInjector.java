/*
 * Each static method writes its argument, as given, into one field of an existing fragment. A
 * field stays unset until its method runs, and the three calls do not depend on each other's
 * order.
 */
package fr.melteza.descoquins.presentation.settings;

import android.content.SharedPreferences;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.providers.AppPreferences;

/**
 * Static setters for StopwatchSettingsFragment, which takes raw SharedPreferences and
 * AppPreferences as separate fields.
 */
public final class StopwatchSettingsFragmentInjector {
  public static void injectSharedPrefs(StopwatchSettingsFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectPrefs(StopwatchSettingsFragment instance,
      AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(StopwatchSettingsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
