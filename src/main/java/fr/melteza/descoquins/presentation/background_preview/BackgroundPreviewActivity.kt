/*
 * Shows a background full-screen, offers a premium purchase and acts as the view for
 * BackgroundPreviewPresenter. onCreate injects the beans and attaches itself. It then has the
 * presenter read the Background from the launching Intent and query the store. The store's answers
 * come back through the show, enable and disable methods. Activity results are passed to the
 * presenter so the billing flow can complete, and an unlock ends the screen with RESULT_OK.
 */
package fr.melteza.descoquins.presentation.background_preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import com.squareup.picasso.Picasso
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.presentation.custom_view.CustomFontButton
import fr.melteza.descoquins.ui.BaseActivity

class BackgroundPreviewActivity : BaseActivity(), BackgroundPreviewView {

    // Injected beans

    lateinit var presenter: BackgroundPreviewPresenter

    lateinit var analytics: AnalyticsTracker

    // Overridden methods

    override fun showBackground(background: Background) {
        Picasso.with(this)
                .load(background.resId)
                .into(findViewById<ImageView>(R.id.background_imageview))
    }

    override fun showPremiumEnabled() {
        val button = findViewById<CustomFontButton>(R.id.buy_premium)
        button.text = getString(R.string.premium_already_enabled)
    }

    override fun showPrice(price: String) {
        val button = findViewById<CustomFontButton>(R.id.buy_premium)
        button.text = getString(R.string.buy_button_price, price)
    }

    override fun enableBuyButton() {
        val button = findViewById<CustomFontButton>(R.id.buy_premium)
        button.isEnabled = true
    }

    override fun disableBuyButton() {
        val button = findViewById<CustomFontButton>(R.id.buy_premium)
        button.isEnabled = false
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_preview)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Injection must run before attachView, because presenter is lateinit and unset until
        // then.
        appComponent.inject(this)
        presenter.attachView(this)

        // loadBackground starts checkout and calls the view, so it follows attachView.
        // queryProducts then uses the started checkout.
        presenter.loadBackground(intent)
        presenter.queryProducts()

        findViewById<ImageButton>(R.id.back_button).setOnClickListener(BackClickListener(this))
        findViewById<CustomFontButton>(R.id.buy_premium).setOnClickListener(BuyClickListener(this))
    }

    override fun onDestroy() {
        // Stops the billing checkout while the view is still attached, then detaches it.
        presenter.release()
        presenter.detachView()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreen(this, "Background Preview")
    }

    /**
     * Gives callers the request code to launch this screen and the key under which they put the
     * Background into the Intent. loadBackground reads the extra with the same key.
     */
    companion object IntentKeys {

        private var backgroundRequestCode = 33333
        private var backgroundExtraKey = "fr.melteza.descoquins.extras.background"

        val requestCode: Int
            get() = backgroundRequestCode

        val extrasKey: String
            get() = backgroundExtraKey
    }
}
