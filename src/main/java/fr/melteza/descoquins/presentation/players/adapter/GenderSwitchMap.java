/*
 * The table matches PlayersGenderSwitchMap and is filled at class initialization: MALE maps to 1,
 * FEMALE to 2, and unlisted Gender constants stay 0.
 */
package fr.melteza.descoquins.presentation.players.adapter;

import fr.melteza.descoquins.model.Player;

// Ordinal-to-case table for switches over Player.Gender.
public final class GenderSwitchMap {
  public static final int[] GENDER_SWITCH_MAP = new int[Player.Gender.values().length];

  static {
    GENDER_SWITCH_MAP[Player.Gender.MALE.ordinal()] = 1;
    GENDER_SWITCH_MAP[Player.Gender.FEMALE.ordinal()] = 2;
  }
}
