/*
 * Hosts one preference page, chosen by a serialized SettingPage extra. It sets the matching
 * action-bar title and adds the page's fragment into settings_container.
 * SettingsMenuActivity.startSettingPage launches it with that extra.
 */
package fr.melteza.descoquins.presentation.settings

import android.os.Bundle
import android.view.MenuItem

import fr.melteza.descoquins.R
import fr.melteza.descoquins.model.SettingPage
import fr.melteza.descoquins.presentation.settings_other.OtherSettingsFragment
import fr.melteza.descoquins.ui.BaseActivity

class SettingsActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        this.appComponent.inject(this)

        // Throws IllegalStateException when the activity is launched without the page extra. The
        // key must match the one SettingsMenuActivity writes.
        check(this.intent.hasExtra("fr.melteza.descoquins.extra.setting_page")) {
            "SettingPage extra required"
        }

        val page = this.intent.getSerializableExtra("fr.melteza.descoquins.extra.setting_page") as SettingPage

        // A new fragment is built and the title is set on every creation, including recreation.
        // Only the first creation adds the fragment.
        val fragment = when (page) {
            SettingPage.STOPWATCH -> {
                val f = StopwatchSettingsFragment.newInstance()
                supportActionBar?.setTitle(R.string.settings_stopwatch_title)
                f
            }
            SettingPage.OTHER -> {
                val f = OtherSettingsFragment.newInstance()
                supportActionBar?.setTitle(R.string.settings_other_title)
                f
            }
        }

        // After a configuration change, the fragment manager restores the earlier fragment, so
        // adding again would stack a second copy. In that case the instance built above is simply
        // not used.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.settings_container, fragment).commit()
        }
    }

    /**
     * The up arrow finishes this activity; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            this.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
