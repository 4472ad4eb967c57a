/*
 * The table is filled once at class initialization and indexed by ordinal: STOPWATCH maps to 1,
 * OTHER to 2, and any unlisted SettingPage constant stays 0.
 */
package fr.melteza.descoquins.presentation.settings;

import fr.melteza.descoquins.model.SettingPage;

// Ordinal-to-case table for switches over SettingPage.
public final class SettingPageSwitchMap {
  public static final int[] SETTING_PAGE_SWITCH_MAP = new int[SettingPage.values().length];

  static {
    SETTING_PAGE_SWITCH_MAP[SettingPage.STOPWATCH.ordinal()] = 1;
    SETTING_PAGE_SWITCH_MAP[SettingPage.OTHER.ordinal()] = 2;
  }
}
