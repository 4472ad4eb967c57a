/*
 * Three dice kinds, each with a numeric id and a string resource for its label.
 */
package fr.melteza.descoquins.model

import fr.melteza.descoquins.R

enum class Dice(
        val id: Int,
        val labelResId: Int
) {
    ACTION(0, R.string.dice_action),
    BODY_PART(1, R.string.dice_body_part),
    BONUS(2, R.string.dice_bonus)
    ;
}
