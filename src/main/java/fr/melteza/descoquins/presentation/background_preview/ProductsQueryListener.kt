package fr.melteza.descoquins.presentation.background_preview

import fr.melteza.descoquins.model.InAppPurchase
import h.a.b_2
import org.solovyev.android.checkout.L

internal class ProductsQueryListener internal constructor(private val presenter: BackgroundPreviewPresenter) : L.a_2 {

    override fun a(products: L.c_2) {
        val inapp = products.a("inapp")
        if (!inapp.b) {
            // billing is not supported, user can't purchase anything
            b_2.a("Billing not supported")
            return
        }
        val purchases = inapp.a()
        // Owning any premium SKU marks premium; this only ever sets the flag true, never clears
        // it.
        for (p in purchases) {
            if (InAppPurchase.Companion.PREMIUM_SKUS.contains(p.a)) {
                presenter.inAppPurchase.isPremium = true
            }
        }

        if (presenter.inAppPurchase.isPremium) {
            presenter.secondaryView?.showPremiumEnabled()
        } else {
            // The price is shown only when not premium and the product reports one; otherwise the
            // button text is left unchanged.
            val premium = inapp.a("premium")
            premium?.b?.let {
                presenter.secondaryView?.showPrice(it)
            }
        }
    }
}
