/*
 * Wraps one AppCompatActivity and hands it out as Context, Activity or AppCompatActivity, and
 * builds billing checkouts bound to it.
 */
package fr.melteza.descoquins.di

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Checkout

class ActivityModule(private val activity: AppCompatActivity) {

    fun getContext(): Context {
        return activity
    }

    fun getActivity(): Activity {
        return activity
    }

    fun getAppCompatActivity(): AppCompatActivity {
        return activity
    }

    /**
     * Each call builds a new ActivityCheckout tied to this activity and the given Billing.
     */
    fun createCheckout(billing: Billing): ActivityCheckout {
        return Checkout.forActivity(activity, billing)
    }
}
