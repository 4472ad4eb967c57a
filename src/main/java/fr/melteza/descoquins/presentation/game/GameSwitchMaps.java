/*
 * Both tables are filled once, when the class initializes, and each slot is indexed by a
 * constant's ordinal and holds its case number.
 */
package fr.melteza.descoquins.presentation.game;

import fr.melteza.descoquins.model.GameTheme;
import fr.melteza.descoquins.model.GameType;

// Ordinal-to-case tables for switches over GameTheme and GameType.
public final class GameSwitchMaps {
  public static final int[] GAME_THEME_SWITCH_MAP = new int[GameTheme.values().length];
  public static final int[] GAME_TYPE_SWITCH_MAP;

  static {
    // Slots for constants not assigned here stay 0, because a new int array starts zero-filled.
    GAME_THEME_SWITCH_MAP[GameTheme.DICES.ordinal()] = 1;
    GAME_THEME_SWITCH_MAP[GameTheme.SIMPLE.ordinal()] = 2;
    GAME_TYPE_SWITCH_MAP = new int[GameType.values().length];
    GAME_TYPE_SWITCH_MAP[GameType.TAKING_TURN.ordinal()] = 1;
    GAME_TYPE_SWITCH_MAP[GameType.RANDOM.ordinal()] = 2;
  }
}
