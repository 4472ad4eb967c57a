/*
 * Two themes looked up by name; forName lowercases each entry name only, so "simple" gives SIMPLE
 * while "Simple" or any unknown name gives DICES.
 */
package fr.melteza.descoquins.model

enum class GameTheme {
    SIMPLE, DICES;

    companion object {
        fun forName(name: String): GameTheme {
            return GameTheme.values()
                    .filter { it.name.toLowerCase() == name }
                    .firstOrNull() ?: DICES
        }
    }

}
