/*
 * The table is filled once at class initialization: RANDOM maps to 1 and TAKING_TURN to 2, the
 * reverse of GameSwitchMaps, and unlisted constants stay 0.
 */
package fr.melteza.descoquins.presentation.players;

import fr.melteza.descoquins.model.GameType;

// Ordinal-to-case table for switches over GameType.
public final class PlayersTypeSwitchMap {
  public static final int[] GAME_TYPE_SWITCH_MAP = new int[GameType.values().length];

  static {
    GAME_TYPE_SWITCH_MAP[GameType.RANDOM.ordinal()] = 1;
    GAME_TYPE_SWITCH_MAP[GameType.TAKING_TURN.ordinal()] = 2;
  }
}
