/*
 * Handles taps on the lock preference. An active lock is switched off at once, otherwise the
 * password dialog opens so a code can be set first.
 */
package fr.melteza.descoquins.presentation.settings_other

import androidx.preference.Preference

internal class LockPreferenceClickListener(private val fragment: OtherSettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference?): Boolean {
        if (fragment.prefs.isLocked) {
            fragment.prefs.isLocked = false
        } else {
            fragment.passwordChooserDialog.show()
        }
        return true
    }
}
