/*
 * Static setters that assign a presenter and an analytics tracker directly into a
 * PlayersActivity's fields, without null checks or ordering rules.
 */
package fr.melteza.descoquins.presentation.players;

import fr.melteza.descoquins.injection.AnalyticsTracker;

public final class PlayersActivityInjector {
  public static void injectPlayersPresenter(PlayersActivity instance,
      PlayersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PlayersActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
