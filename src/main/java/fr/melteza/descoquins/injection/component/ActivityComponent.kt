/*
 * Declares the injection entry points for the settings screens, background preview, game, players
 * and main activities, plus the StopWatch custom view. It also builds a child SettingsComponent
 * from a FragmentModule, which is how settings fragments receive their dependencies.
 */
package fr.melteza.descoquins.injection.component

import fr.melteza.descoquins.di.FragmentModule
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity
import fr.melteza.descoquins.presentation.custom_view.StopWatch
import fr.melteza.descoquins.presentation.game.GameActivity
import fr.melteza.descoquins.presentation.main.MainActivity
import fr.melteza.descoquins.presentation.players.PlayersActivity
import fr.melteza.descoquins.presentation.settings.SettingsActivity
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivity

interface ActivityComponent {
    fun inject(settingsActivity: SettingsActivity)
    fun inject(activity: SettingsMenuActivity)
    fun inject(activity: SettingsBackgroundActivity)
    fun inject(activity: BackgroundPreviewActivity)
    fun inject(stopWatch: StopWatch)
    fun inject(activity: GameActivity)
    fun inject(playersActivity: PlayersActivity)
    fun inject(mainActivity: MainActivity)

    /**
     * Each call builds a new SettingsComponent around the given FragmentModule.
     */
    fun createSettingsComponent(fragmentModule: FragmentModule): SettingsComponent
}
