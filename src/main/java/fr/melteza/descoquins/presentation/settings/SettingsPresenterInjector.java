package fr.melteza.descoquins.presentation.settings;

import android.content.SharedPreferences;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.providers.AppPreferences;

/**
 * Despite the class name, this fills StopwatchSettingsFragment, which takes raw SharedPreferences
 * and AppPreferences as separate fields.
 */
public final class SettingsPresenterInjector {
  public static void injectPreferences(StopwatchSettingsFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectAppPreferences(StopwatchSettingsFragment instance,
      AppPreferences appPrefs) {
    instance.prefs = appPrefs;
  }

  public static void injectAnalytics(StopwatchSettingsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
