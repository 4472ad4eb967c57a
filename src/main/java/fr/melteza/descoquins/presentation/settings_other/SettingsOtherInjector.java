/*
 * Static setters that write a SharedPreferences, an AppPreferences, a PasswordChooserDialog and an
 * analytics tracker straight into OtherSettingsFragment fields. Each assignment is unchecked, so a
 * null argument leaves null in the field, and a repeated call keeps the last value.
 */
package fr.melteza.descoquins.presentation.settings_other;

import android.content.SharedPreferences;
import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.injection.providers.AppPreferences;

public final class SettingsOtherInjector {
  public static void injectSharedPrefs(OtherSettingsFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectPrefs(OtherSettingsFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectPasswordChooserDialog(OtherSettingsFragment instance,
      PasswordChooserDialog passwordChooserDialog) {
    instance.passwordChooserDialog = passwordChooserDialog;
  }

  public static void injectAnalytics(OtherSettingsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
