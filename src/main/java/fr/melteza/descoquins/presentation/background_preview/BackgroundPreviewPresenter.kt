/*
 * Reads the Background from the Intent, loads the store inventory and starts the premium purchase
 * through ActivityCheckout. Once a purchase succeeds or is already owned, unlockBackground marks
 * premium, saves the background id in preferences and finishes the view.
 */
package fr.melteza.descoquins.presentation.background_preview

import android.content.Intent
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.InAppPurchase
import fr.melteza.descoquins.ui.BasePresenter
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Inventory

class BackgroundPreviewPresenter(private val prefs: AppPreferences,
                                 val inAppPurchase: InAppPurchase,
                                 private val checkout: ActivityCheckout) : BasePresenter<BackgroundPreviewView>() {

    /**
     * Set by loadBackground and read by unlockBackground, so it must be loaded before any purchase
     * completes.
     */
    lateinit var background: Background

    fun purchasePremium() {
        view.disableBuyButton()
        // The button is disabled first so a second click cannot start another flow.
        // PurchaseCallback enables it again.
        checkout.startPurchaseFlow("inapp", "premium", null, PurchaseCallback(this))
    }

    fun release() {
        checkout.stop()
    }

    fun loadBackground(intent: Intent) {
        checkout.start()
        background = intent.getSerializableExtra(BackgroundPreviewActivity.extrasKey) as Background
        view.showBackground(background)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    fun queryProducts() {
        val request = Inventory.Request.create()
        request.loadPurchases("inapp")
        request.loadSkus("inapp", "premium")
        checkout.loadInventory(request, ProductsQueryListener(this))
    }

    internal fun unlockBackground() {
        inAppPurchase.isPremium = true
        prefs.backgroundId = background.id
        view.finishWithSuccess()
    }
}
