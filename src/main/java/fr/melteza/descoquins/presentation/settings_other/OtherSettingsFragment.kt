/*
 * Settings screen for miscellaneous preferences, centred on the app lock. It injects its
 * dependencies after loading the preference XML, sends lock taps to LockPreferenceClickListener,
 * and, while resumed, listens for shared-preference changes so the lock checkbox follows
 * prefs.isLocked.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import fr.melteza.descoquins.R
import fr.melteza.descoquins.di.FragmentModule
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.ui.BaseActivity
import javax.inject.Inject

class OtherSettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject lateinit var sharedPrefs: SharedPreferences
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var passwordChooserDialog: PasswordChooserDialog
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Injection happens here, after the XML is loaded and before the click listener is attached,
     * so the injected fields are uninitialized until this runs.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_other)

        (activity as BaseActivity)
                .appComponent
                .createSettingsComponent(FragmentModule(this))
                .inject(this)

        findPreference("pref_lock").onPreferenceClickListener = LockPreferenceClickListener(this)
    }

    override fun onDestroy() {
        // Closes any password dialog that is still open when the fragment is destroyed.
        passwordChooserDialog.dismiss()
        super.onDestroy()

    }

    override fun onPause() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Listening stops again in onPause, so the checkbox follows changes only while the screen
        // is in the foreground.
        sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences, key: String) {
        // Only the pref_lock key is handled. It copies the stored lock state into the checkbox,
        // because AppLockPreference ignores its own clicks.
        when (key) {
            "pref_lock" -> {
                (findPreference("pref_lock") as AppLockPreference).isChecked = prefs.isLocked
            }
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreen(activity!!, "Other Settings")
    }

    companion object Factory {
        fun newInstance(): OtherSettingsFragment = OtherSettingsFragment()
    }
}
