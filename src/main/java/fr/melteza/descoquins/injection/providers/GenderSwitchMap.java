package fr.melteza.descoquins.injection.providers;

import fr.melteza.descoquins.model.Player;

/**
 * Switch lookup table indexed by Player.Gender ordinal.
 */
public final class GenderSwitchMap {
    // Maps each gender's ordinal to its switch case index.
    public static final int[] GENDER_SWITCH_MAP = new int[Player.Gender.values().length];

    static {
        GENDER_SWITCH_MAP[Player.Gender.MALE.ordinal()] = 1;
        GENDER_SWITCH_MAP[Player.Gender.FEMALE.ordinal()] = 2;
    }
}
