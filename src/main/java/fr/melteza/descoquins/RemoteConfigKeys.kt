/*
 * Holds the Firebase Remote Config key names read for update reminders and interstitial capping.
 */
package fr.melteza.descoquins

object RemoteConfigKeys {
    val updateReminderKey = "update_reminder"
    val interstitialCappingKey = "interstitial_capping_minutes"
    private val oguryEnabledKey = "ogury_enabled"
    val gameCountCappingKey = "interstitial_game_count_capping"
}
