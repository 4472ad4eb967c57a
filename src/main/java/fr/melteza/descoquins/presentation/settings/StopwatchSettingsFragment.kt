/*
 * Shows the stopwatch preferences from pref_stopwatch and keeps the minimum no greater than the
 * maximum. It listens for shared-preference changes only between onResume and onPause. When either
 * bound changes, it reads both through AppPreferences and, if min exceeds max, writes them back
 * swapped through the two time preferences. Time preferences open a TimePreferenceDialog that gets
 * the preference key and targets this fragment; other preference types fall back to the default
 * dialog.
 */
package fr.melteza.descoquins.presentation.settings

import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import fr.melteza.descoquins.R
import fr.melteza.descoquins.di.FragmentModule
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.presentation.custom_view.MyTimePreference
import fr.melteza.descoquins.presentation.custom_view.TimePreferenceDialog
import fr.melteza.descoquins.ui.BaseActivity

import javax.inject.Inject

class StopwatchSettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * An existing fragment under this tag means a dialog is already showing, so no second one
         * is opened.
         */
        private const val DIALOG_TAG = "android.support.v7.preference.PreferenceFragment.DIALOG"

        fun newInstance(): StopwatchSettingsFragment {
            return StopwatchSettingsFragment()
        }
    }

    @Inject lateinit var sharedPrefs: SharedPreferences
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var analytics: AnalyticsTracker

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Injection runs after the XML is loaded, through a settings subcomponent built from the
        // host activity. The cast assumes that host is a BaseActivity.
        addPreferencesFromResource(R.xml.pref_stopwatch)
        (this.activity as BaseActivity).appComponent.createSettingsComponent(FragmentModule(this)).inject(this)
    }

    override fun onPause() {
        // Unregistering here pairs with registering in onResume, so changes made while the
        // fragment is paused are not handled.
        this.sharedPrefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.sharedPrefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Only the two stopwatch bound keys are handled; any other key leaves everything unchanged.
     */
    override fun onSharedPreferenceChanged(sharedPrefs: SharedPreferences, key: String) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (key) {
            "pref_key_stopwatch_min", "pref_key_stopwatch_max" -> {
                // Both values are read back after the change. For example, min 90000 and max 60000
                // results in min being set to 60000 and max to 90000.
                val min = this.prefs.stopwatchMin

                val max = this.prefs.stopwatchMax

                // Keeps the minimum below the maximum by swapping both values
                if (min > max) {
                    (this.findPreference("pref_key_stopwatch_min") as MyTimePreference).setTimeInMillis(max)
                    (this.findPreference("pref_key_stopwatch_max") as MyTimePreference).setTimeInMillis(min)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the fragment is no longer attached to an activity when it starts.
        this.analytics.trackScreen(this.activity!!, "Stopwatch Settings")
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        val fragMgr = this.fragmentManager!!

        // If a dialog with DIALOG_TAG is already present, the call does nothing, so repeated taps
        // open only one dialog.
        if (fragMgr.findFragmentByTag(DIALOG_TAG) == null) {
            var dialogFragment: TimePreferenceDialog? = null

            @Suppress("FoldInitializerAndIfToElvis")
            if (preference is MyTimePreference) {
                dialogFragment = TimePreferenceDialog()
                // The arguments bundle holds only the preference key. setTargetFragment below
                // links the dialog back to this fragment.
                val bundle = Bundle(1)
                bundle.putString("key", preference.getKey())
                dialogFragment.arguments = bundle
            }

            if (dialogFragment != null) {
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(fragMgr, DIALOG_TAG)
            } else {
                // Preferences that are not MyTimePreference get the default dialog handling of
                // PreferenceFragmentCompat.
                super.onDisplayPreferenceDialog(preference)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
