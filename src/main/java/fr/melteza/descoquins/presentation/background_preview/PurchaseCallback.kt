package fr.melteza.descoquins.presentation.background_preview

import h.a.b_2
import org.solovyev.android.checkout.F
import org.solovyev.android.checkout.X

class PurchaseCallback internal constructor(private val presenter: BackgroundPreviewPresenter) : F<X>() {

    override fun onSuccess(purchase: X) {

        presenter.unlockBackground()
        // unlockBackground has already finished the screen; the button is re-enabled anyway.
        presenter.view.enableBuyButton()
    }

    override fun a(response: Int, e: Exception) {
        // billing response codes: 7 = item already owned, 1 = canceled by the user
        if (response == 7) {
            // An already-owned item is treated like a success so the background still unlocks.
            presenter.unlockBackground()
        } else if (response != 1 && response != 1) {
            b_2.a(e, "Response = " + response)
        }

        // Re-enabled after every failure so the user can retry.
        presenter.view.enableBuyButton()
    }
}
