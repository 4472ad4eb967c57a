/*
 * Handles the loaded in-app inventory. It marks premium if any owned SKU is in PREMIUM_SKUS, then
 * shows the premium label or the price.
 */
package fr.melteza.descoquins.presentation.background_preview

import fr.melteza.descoquins.model.InAppPurchase
import logging.core.Logger
import org.solovyev.android.checkout.Inventory

internal class ProductsQueryListener internal constructor(private val presenter: BackgroundPreviewPresenter) : Inventory.Callback {

    override fun onLoaded(products: Inventory.Products) {
        val inapp = products.get("inapp")
        if (!inapp.supported) {
            // billing is not supported, user can't purchase anything
            Logger.debug("Billing not supported")
            return
        }
        val purchases = inapp.getPurchases()
        for (p in purchases) {
            if (InAppPurchase.Companion.PREMIUM_SKUS.contains(p.sku)) {
                presenter.inAppPurchase.isPremium = true
            }
        }

        // Reads the shared flag, not the loop's outcome, so premium set earlier also shows the
        // label.
        if (presenter.inAppPurchase.isPremium) {
            presenter.secondaryView?.showPremiumEnabled()
        } else {
            val premium = inapp.getSku("premium")
            // Nothing is shown when the premium SKU or its price is missing.
            premium?.price?.let {
                presenter.secondaryView?.showPrice(it)
            }
        }
    }
}
