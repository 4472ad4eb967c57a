/*
 * Static setters that write a presenter, analytics tracker and ad manager straight into fields of
 * a GameActivity, with no null checks and no required call order.
 */
package fr.melteza.descoquins.presentation.game;

import fr.melteza.descoquins.injection.AdManager;
import fr.melteza.descoquins.injection.AnalyticsTracker;

public final class GameActivityInjector {
  public static void injectPresenter(GameActivity instance, GamePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(GameActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdManager(GameActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
