/*
 * Lists the two settings pages a caller can pick.
 */
package fr.melteza.descoquins.model

enum class SettingPage {
    STOPWATCH,
    OTHER
}
