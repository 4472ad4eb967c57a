/*
 * Holds one drawn action and body part, with an optional bonus.
 */
package fr.melteza.descoquins.model

data class GameAction (
    val action: String,
    val bodyPart: String,
    val bonus: String?
)
