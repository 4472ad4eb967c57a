/*
 * Shows the settings menu. Each button gets a click listener that holds this activity and, on
 * click, either calls its injected helpers or launches another screen. Dependencies are injected
 * in onCreate before the listeners are attached. The mail, checkout and purchase helpers are
 * Dagger Lazy, so each is created only on its first get(). Pages hosted by SettingsActivity are
 * opened through openSettingPage, which puts the SettingPage into the intent extra that
 * SettingsActivity requires.
 */
package fr.melteza.descoquins.presentation.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import dagger.Lazy

import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.injection.stores.MailHelper
import fr.melteza.descoquins.model.InAppPurchase
import fr.melteza.descoquins.model.SettingPage
import fr.melteza.descoquins.presentation.custom_view.CustomFontButton
import fr.melteza.descoquins.ui.BaseActivity

import javax.inject.Inject

import logging.core.Logger
import org.solovyev.android.checkout.ActivityCheckout

class SettingsMenuActivity : BaseActivity() {

    companion object {
        /**
         * This static entry lets the click listeners reach the private startSettingPage.
         */
        @JvmStatic
        fun openSettingPage(activity: SettingsMenuActivity, page: SettingPage) {
            activity.startSettingPage(page)
        }
    }

    /**
     * These fields are public so the click listeners can read them. They are lateinit, so reading
     * one before inject runs in onCreate throws.
     */
    @Inject lateinit var mailHelper: Lazy<MailHelper>
    @Inject lateinit var checkoutHelper: Lazy<ActivityCheckout>
    @Inject lateinit var inAppPurchaseHelper: Lazy<InAppPurchase>
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Any exception from starting the view intent, such as no app being able to open the URL, is
     * logged and swallowed, so the menu stays open.
     */
    private fun openPrivacyPolicy() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        } catch (e: Exception) {
            Logger.error(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_menu)

        // Injection runs before the listeners are wired, so analytics and mailHelper are set
        // before any click can arrive.
        this.appComponent.inject(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every listener receives this activity and calls back into it when clicked.
        findViewById<CustomFontButton>(R.id.premium_version).setOnClickListener(BackgroundPreviewClickListener(this))
        findViewById<CustomFontButton>(R.id.dices_settings).setOnClickListener(DicesSettingsClickListener(this))
        findViewById<CustomFontButton>(R.id.players_settings).setOnClickListener(PlayersClickListener(this))
        findViewById<CustomFontButton>(R.id.background_settings).setOnClickListener(BackgroundSettingsClickListener(
            this
        ))
        findViewById<CustomFontButton>(R.id.stopwatch_settings).setOnClickListener(StopwatchSettingsClickListener(this))
        findViewById<CustomFontButton>(R.id.other_settings).setOnClickListener(OtherSettingsClickListener(this))
        findViewById<CustomFontButton>(R.id.contact_us).setOnClickListener(ContactUsClickListener(this))
        findViewById<CustomFontButton>(R.id.rate_us).setOnClickListener(RateUsClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Up finishes the activity, and the privacy policy item opens the URL from string resources.
     * Both return true to mark the item as handled; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            R.id.action_privacy_policy -> {
                openPrivacyPolicy()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen is tracked on every start, so coming back from a sub-screen logs it again.
        this.analytics.trackScreen(this, "Settings Menu")
    }

    /**
     * The extra key must stay identical to the one that SettingsActivity checks and reads. The
     * page enum is stored as a Serializable.
     */
    private fun startSettingPage(page: SettingPage) {
        val launcher = Intent(this, SettingsActivity::class.java)
        launcher.putExtra("fr.melteza.descoquins.extra.setting_page", page)
        this.startActivity(launcher)
    }
}
