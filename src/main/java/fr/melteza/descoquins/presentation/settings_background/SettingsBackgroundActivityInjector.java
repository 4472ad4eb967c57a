/*
 * Static setters that write a presenter, a BackgroundAdapter and an analytics tracker directly
 * into SettingsBackgroundActivity fields, so those fields must stay visible within this package.
 */
package fr.melteza.descoquins.presentation.settings_background;

import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.presentation.settings_background.recyclerview.BackgroundAdapter;

public final class SettingsBackgroundActivityInjector {
  public static void injectBackgroundPresenter(SettingsBackgroundActivity instance,
      SettingsBackgroundPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBackgroundAdapter(SettingsBackgroundActivity instance,
      BackgroundAdapter adapter) {
    // Repeated calls simply replace the stored adapter.
    instance.adapter = adapter;
  }

  public static void injectAnalytics(SettingsBackgroundActivity instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
