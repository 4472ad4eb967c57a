/*
 * Two game modes by id; forId throws NoSuchElementException for any id other than 0 or 1.
 */
package fr.melteza.descoquins.model

enum class GameType(val id: Int) {
    TAKING_TURN(0),
    RANDOM(1);

    companion object {
        fun forId(id: Int): GameType {
            return values().first { it.id == id }
        }
    }
}
