/*
 * Pairs a background with whether it is active and whether it can be chosen.
 */
package fr.melteza.descoquins.model

data class BackgroundState(
    val background: Background,
    val isActive: Boolean,
    val isChoosable: Boolean
)
