/*
 * Builds a Billing from a context and configuration; createBillingConfig returns a new
 * BillingConfig on each call.
 */
package fr.melteza.descoquins.di

import android.content.Context
import org.solovyev.android.checkout.Billing

class BillingModule {

    fun createBilling(context: Context, config: Billing.Configuration): Billing {
        return Billing(context, config)
    }

    fun createBillingConfig(): Billing.Configuration {
        return BillingConfig()
    }

}
