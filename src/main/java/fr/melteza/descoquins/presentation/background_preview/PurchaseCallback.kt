/*
 * Ends the purchase flow. Success or an already-owned error unlocks the background, other errors
 * except cancellation are logged, and the button is re-enabled.
 */
package fr.melteza.descoquins.presentation.background_preview

import logging.core.Logger
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Purchase

class PurchaseCallback internal constructor(private val presenter: BackgroundPreviewPresenter) : EmptyRequestListener<Purchase>() {

    override fun onSuccess(purchase: Purchase) {

        presenter.unlockBackground()
        // Runs after unlockBackground has already called finishWithSuccess.
        presenter.view.enableBuyButton()
    }

    override fun onError(response: Int, e: Exception) {
        // billing response codes: 7 = item already owned, 1 = canceled by the user
        if (response == 7) {
            presenter.unlockBackground()
        } else if (response != 1 && response != 1) {
            Logger.error(e, "Response = " + response)
        }

        presenter.view.enableBuyButton()
    }
}
