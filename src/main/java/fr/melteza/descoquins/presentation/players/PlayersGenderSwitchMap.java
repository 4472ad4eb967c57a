package fr.melteza.descoquins.presentation.players;

import fr.melteza.descoquins.model.Player;

// Ordinal-to-case table for switches over Player.Gender.
public final class PlayersGenderSwitchMap {
  /**
   * MALE maps to case 1 and FEMALE to case 2. Any Gender constant not listed stays 0 and matches
   * no case.
   */
  public static final int[] $SwitchMap$fr$melteza$descoquins$model$Player$Gender = new int[Player.Gender.values().length];

  static {
    $SwitchMap$fr$melteza$descoquins$model$Player$Gender[Player.Gender.MALE.ordinal()] = 1;
    $SwitchMap$fr$melteza$descoquins$model$Player$Gender[Player.Gender.FEMALE.ordinal()] = 2;
  }
}
