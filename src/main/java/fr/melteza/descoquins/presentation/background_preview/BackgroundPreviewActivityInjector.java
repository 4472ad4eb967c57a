package fr.melteza.descoquins.presentation.background_preview;

import fr.melteza.descoquins.injection.AnalyticsTracker;

public final class BackgroundPreviewActivityInjector {
  /**
   * Writes straight into the activity's fields, so presenter and analytics must not be private.
   */
  public static void injectViewModel(BackgroundPreviewActivity instance,
      BackgroundPreviewPresenter viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectSettings(BackgroundPreviewActivity instance, AnalyticsTracker settings) {
    instance.analytics = settings;
  }
}
