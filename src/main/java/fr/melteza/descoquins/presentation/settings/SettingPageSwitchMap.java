package fr.melteza.descoquins.presentation.settings;

import fr.melteza.descoquins.model.SettingPage;

// Ordinal-to-case table for switches over SettingPage.
public final class SettingPageSwitchMap {
  /**
   * STOPWATCH is case 1 and OTHER is case 2. SettingPage constants not listed stay 0 and match no
   * case.
   */
  public static final int[] $SwitchMap$fr$melteza$descoquins$model$SettingPage = new int[SettingPage.values().length];

  static {
    $SwitchMap$fr$melteza$descoquins$model$SettingPage[SettingPage.STOPWATCH.ordinal()] = 1;
    $SwitchMap$fr$melteza$descoquins$model$SettingPage[SettingPage.OTHER.ordinal()] = 2;
  }
}
