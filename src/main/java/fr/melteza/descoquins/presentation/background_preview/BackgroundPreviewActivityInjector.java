/*
 * Assigns the presenter and the analytics tracker straight into a BackgroundPreviewActivity's
 * fields, one static method per field, with no checks, so a null argument is stored as is.
 */
package fr.melteza.descoquins.presentation.background_preview;

import fr.melteza.descoquins.injection.AnalyticsTracker;

public final class BackgroundPreviewActivityInjector {
  public static void injectPresenter(BackgroundPreviewActivity instance,
      BackgroundPreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(BackgroundPreviewActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
