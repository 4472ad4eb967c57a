/*
 * Hosts the main screen. It injects its dependencies, attaches itself to the presenter as the
 * view, and wires up the buttons, billing, remote configuration, consent and ads. The small
 * listener classes take this activity and read its injected fields. Starting the presenter
 * triggers the item check and the optional password lock. Loading the inventory decides whether a
 * banner is loaded.
 */
package fr.melteza.descoquins.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.adincube.sdk.AdinCube
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Lazy
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AdManager
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.injection.stores.DataImporter
import fr.melteza.descoquins.model.InAppPurchase
import fr.melteza.descoquins.presentation.custom_view.UpdateChecker
import fr.melteza.descoquins.ui.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Inventory

class MainActivity : BaseActivity(), MainView {

    @Inject lateinit var presenter: MainPresenter
    /**
     * Resolved lazily, so the importer is only created when importData is called.
     */
    @Inject lateinit var dataImporter: Lazy<DataImporter>
    @Inject lateinit var checkout: ActivityCheckout
    @Inject lateinit var inAppPurchase: InAppPurchase
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var updateReminder: UpdateChecker
    @Inject lateinit var adManager: AdManager
    @Inject lateinit var analytics: AnalyticsTracker

    override fun importData() {
        dataImporter.get().importAsync()
    }

    override fun showPasswordDialog() = PasswordDialog(this).show()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to checkout so purchase flows it started receive their outcome.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection must come before attachView and start, because the presenter itself and every
        // listener read injected fields.
        appComponent.inject(this)
        presenter.attachView(this)
        presenter.start()
        fetchRemoteConfig()
        analytics.setUserProperties()
        checkout.start()

        val request = Inventory.Request.create()
        request.loadPurchases("inapp")
        // Requests only "inapp" purchases, and ProductsCallback reads the same type key.
        checkout.loadInventory(request, ProductsCallback(this))

        settings_button.setOnClickListener(SettingsClickListener(this))

        rate_button.setOnClickListener(RateClickListener(this))

        play_button.setOnClickListener(PlayClickListener(this))

        // "fr", "en" and "pt" show the cross-promo icon, but only "fr" and "en" replace its text.
        // Any other language leaves the icon untouched.
        val lang = getString(R.string.lang)
        if (arrayOf("fr", "en", "pt").contains(lang)) {
            if (arrayOf("fr", "en").contains(lang)) {
                cross_promo_app_icon.text = getString(R.string.sexgame_promo_app_name)
            }
            cross_promo_app_icon.visibility = View.VISIBLE
            cross_promo_app_icon.setOnClickListener(CrossPromoClickListener(this, lang))
        }

        // The listener is set before asking, so both the answer and the error path reach initAds.
        AdinCube.UserConsent.setEventListener(AdListener(this))
        AdinCube.UserConsent.ask(this)

    }

    override fun onDestroy() {
        banner_view.destroy()
        checkout.stop()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateReminder.showForcedUpdate()
        adManager.prepareAds()
    }

    private fun fetchRemoteConfig() {
        // Fetches are throttled to one per 3600 seconds. The XML defaults apply until a fetch
        // activates new values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .apply { setMinimumFetchIntervalInSeconds(3600) }
                .build()
        remoteConfig.setConfigSettings(configSettings)
        remoteConfig.setDefaults(R.xml.remote_config_defaults)
        val listener = RemoteConfigFetchListener(this)
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(listener)
    }

    /**
     * Lets ProductsCallback trigger banner loading while loadBanner stays private.
     */
    companion object {
        fun refreshBanner(activity: MainActivity) = activity.loadBanner()
    }

    private fun loadBanner() {
        AdinCube.Banner.load(banner_view)
    }
}
