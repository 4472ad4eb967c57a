package fr.melteza.descoquins.presentation.main

import fr.melteza.descoquins.model.InAppPurchase
import org.solovyev.android.checkout.L.a_2
import org.solovyev.android.checkout.L.c_2

class ProductsCallback(private val activity: MainActivity) : a_2 {

    override fun a(products: c_2) {
        val inApp = products.a("inapp")
        // When inapp products are unsupported, this returns before the premium check, so no banner
        // is loaded.
        if (! inApp.b) {
            h.a.b_2.a("Billing not supported")
            return
        }
        for (p in inApp.a()) {
            when(p.a) {
                in InAppPurchase.PREMIUM_SKUS -> {
                    activity.inAppPurchase.isPremium = true
                }
            }
        }
        // isPremium is only ever set to true here. A true value from earlier also suppresses the
        // banner.
        if (!activity.inAppPurchase.isPremium) {
            MainActivity.refreshBanner(activity)
        }
    }

}
