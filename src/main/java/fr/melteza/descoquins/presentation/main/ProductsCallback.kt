/*
 * Handles the loaded inventory. It marks the user premium if any owned purchase has a premium SKU,
 * and otherwise loads the banner. When billing is unsupported it returns early and never loads the
 * banner.
 */
package fr.melteza.descoquins.presentation.main

import fr.melteza.descoquins.model.InAppPurchase
import logging.core.Logger
import org.solovyev.android.checkout.Inventory

class ProductsCallback(private val activity: MainActivity) : Inventory.Callback {

    override fun onLoaded(products: Inventory.Products) {
        val inApp = products.get("inapp")
        if (! inApp.supported) {
            Logger.debug("Billing not supported")
            return
        }
        for (p in inApp.getPurchases()) {
            when(p.sku) {
                in InAppPurchase.PREMIUM_SKUS -> {
                    activity.inAppPurchase.isPremium = true
                }
            }
        }
        if (!activity.inAppPurchase.isPremium) {
            MainActivity.refreshBanner(activity)
        }
    }

}
