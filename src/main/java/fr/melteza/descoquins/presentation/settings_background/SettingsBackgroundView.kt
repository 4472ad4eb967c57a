/*
 * Contract the presenter drives: render the list of background states, and open the preview for a
 * locked background.
 */
package fr.melteza.descoquins.presentation.settings_background

import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.BackgroundState
import fr.melteza.descoquins.ui.MvpView

interface SettingsBackgroundView : MvpView {

  fun showBackgrounds(backgrounds: List<BackgroundState>)

  fun openPreview(background: Background)

}
