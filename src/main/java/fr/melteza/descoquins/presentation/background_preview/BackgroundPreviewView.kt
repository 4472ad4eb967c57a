/*
 * Lists what the preview screen does for the presenter: show the background, a price or premium
 * label, the buy button state and a successful finish.
 */
package fr.melteza.descoquins.presentation.background_preview

import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.ui.MvpView

interface BackgroundPreviewView : MvpView {

    fun showBackground(background: Background)
    fun showPremiumEnabled()
    fun showPrice(price: String)

    fun enableBuyButton()
    fun disableBuyButton()

    fun finishWithSuccess()
}
