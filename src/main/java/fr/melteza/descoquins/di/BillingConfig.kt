package fr.melteza.descoquins.di

import org.solovyev.android.checkout.Billing

/**
 * Billing configuration whose only override is the public licence key.
 */
class BillingConfig : Billing.DefaultConfiguration() {

    // Base64-encoded licence key of the app in the Play Console
    override fun getPublicKey(): String {
        return "BILLING_PUBLIC_KEY_PLACEHOLDER"
    }
}
