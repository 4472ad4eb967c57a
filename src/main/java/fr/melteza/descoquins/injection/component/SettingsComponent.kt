/*
 * Injects the stopwatch, dice item and other settings fragments. Instances come from
 * ActivityComponent.createSettingsComponent.
 */
package fr.melteza.descoquins.injection.component

import fr.melteza.descoquins.presentation.settings.StopwatchSettingsFragment
import fr.melteza.descoquins.presentation.settings_dices.dice_items.DiceItemsFragment
import fr.melteza.descoquins.presentation.settings_other.OtherSettingsFragment

interface SettingsComponent {

    fun inject(fragment: StopwatchSettingsFragment)

    fun inject(fragment: DiceItemsFragment)

    fun inject(fragment: OtherSettingsFragment)

}
