/*
 * Static setters that write a DiceItemsPresenter, an ItemAdapter from the settings_dices.items
 * package and an analytics tracker directly into DiceItemsFragment fields, which must remain
 * package-visible. No argument is null-checked.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items;

import fr.melteza.descoquins.injection.AnalyticsTracker;
import fr.melteza.descoquins.presentation.settings_dices.items.ItemAdapter;

public final class SettingsDicesInjector {
  public static void injectDicesPresenter(DiceItemsFragment instance,
      DiceItemsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDicesAdapter(DiceItemsFragment instance, ItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAnalytics(DiceItemsFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
