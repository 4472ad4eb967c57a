/*
 * Builds the list of background states from the saved background id and the premium status, and
 * decides what a tap does. Unlocked backgrounds are saved at once and the list is rebuilt. Locked
 * ones open a preview, and an OK result from that preview triggers another rebuild.
 */
package fr.melteza.descoquins.presentation.settings_background

import android.app.Activity
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.BackgroundState
import fr.melteza.descoquins.model.InAppPurchase
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity
import fr.melteza.descoquins.ui.BasePresenter

class SettingsBackgroundPresenter(private val prefs: AppPreferences,
                                  private val inAppPurchase: InAppPurchase) : BasePresenter<SettingsBackgroundView>() {

  /**
   * Maps every Background value to a state that is flagged active when its id equals the saved id
   * and unlocked according to isUnlocked, then sends the whole list to the view, which must
   * already be attached.
   */
  fun refreshBackgrounds() {
    val activeBackgroundId = prefs.backgroundId
    val backgroundStates = Background.values().map {
      BackgroundState(it,
                      activeBackgroundId == it.id,
                      isUnlocked(inAppPurchase.isPremium, it.requirePremium))
    }
    view.showBackgrounds(backgroundStates)
  }

  fun onPreviewResult(requestCode: Int, resultCode: Int) {
    if (requestCode == BackgroundPreviewActivity.requestCode && resultCode == Activity.RESULT_OK) {
      refreshBackgrounds()
    }
  }

  fun selectBackground(background: Background) {
    // isUnlocked reduces to "free or premium", so a premium user can pick any background directly.
    if (isUnlocked(inAppPurchase.isPremium, background.requirePremium)) {
      persistBackground(background)
    }
    else {
      view.openPreview(background)
    }
  }

  /**
   * Saving before refreshing lets the rebuilt list move the active mark to this background.
   */
  private fun persistBackground(background: Background) {
    prefs.backgroundId = background.id
    refreshBackgrounds()
  }

  // A background is usable when it is free, or when the user is premium
  private fun isUnlocked(isPremium: Boolean, requirePremium: Boolean): Boolean =
    !requirePremium || (isPremium && requirePremium)

}
