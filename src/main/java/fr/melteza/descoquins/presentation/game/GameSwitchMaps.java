package fr.melteza.descoquins.presentation.game;

import fr.melteza.descoquins.model.GameTheme;
import fr.melteza.descoquins.model.GameType;

// Ordinal-to-case tables for switches over GameTheme and GameType.
public final class GameSwitchMaps {
  /**
   * The arrays are sized by values().length, so every ordinal is a valid index. Constants not
   * listed stay 0 and match no case.
   */
  public static final int[] $SwitchMap$fr$melteza$descoquins$model$GameTheme = new int[GameTheme.values().length];
  public static final int[] $SwitchMap$fr$melteza$descoquins$model$GameType;

  static {
    $SwitchMap$fr$melteza$descoquins$model$GameTheme[GameTheme.DICES.ordinal()] = 1;
    $SwitchMap$fr$melteza$descoquins$model$GameTheme[GameTheme.SIMPLE.ordinal()] = 2;
    $SwitchMap$fr$melteza$descoquins$model$GameType = new int[GameType.values().length];
    $SwitchMap$fr$melteza$descoquins$model$GameType[GameType.TAKING_TURN.ordinal()] = 1;
    $SwitchMap$fr$melteza$descoquins$model$GameType[GameType.RANDOM.ordinal()] = 2;
  }
}
