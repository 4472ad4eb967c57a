package fr.melteza.descoquins.presentation.custom_view

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import fr.melteza.descoquins.R
import logging.core.Logger
import org.jetbrains.anko.alert
import org.json.JSONException
import org.json.JSONObject

/**
 * Decides from a remote JSON config whether to ask for an update and shows the matching dialog.
 * parseConfig must run first, or every check returns false. showUpdateReminder shows the dialog
 * for any required update and showForcedUpdate only when force_update is set; its update button
 * opens this package's store listing.
 */
class UpdateChecker(val activity: AppCompatActivity) {

    private var dialog: AlertDialog? = null
    private var config: Config? = null

    /**
     * 0 when no config is parsed, so the update check then fails.
     */
    private val versionCode: Int
        get() = if (config != null) config!!.versionCode else 0

    fun openStore() {
        // Tries the store app first and falls back to the web listing when no activity handles
        // that intent.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }

    /**
     * Example: enabled true with versionCode 70 requires an update; versionCode 61, or 0 after a
     * failed parse, does not.
     */
    private val isUpdateRequired: Boolean
        get() = config != null && config!!.enabled && versionCode > 61

    private fun showUpdateDialog() {
        if (activity.isFinishing) return

        // Built once and cached; later calls re-show it, so its title and buttons keep the config
        // seen at first build.
        if (dialog == null) {
            val title: String = if (config != null && config!!.force_update)
                activity.getString(R.string.update_reminder_title_force)
            else
                activity.getString(R.string.update_reminder_title)

            dialog = activity.alert(activity.getString(R.string.update_reminder_message), title) {
                positiveButton(activity.getString(R.string.update_reminder_update_button),
                        { openStore() })

                // A forced dialog cannot be dismissed by back or outside taps and gets no negative
                // button.
                if (config != null && config!!.force_update) {
                    isCancelable = false
                    return@alert
                }

                negativeButton(activity.getString(R.string.update_reminder_no_button),
                        { })
            }.show() as AlertDialog

        } else dialog!!.show()
    }

    fun showUpdateReminder() {
        if (isUpdateRequired) showUpdateDialog()
    }

    fun showForcedUpdate() {
        if (isUpdateRequired && config != null && config!!.force_update) showUpdateDialog()
    }

    fun parseConfig(configJson: String) {
        try {
            val json = JSONObject(configJson)

            // A missing key, or a non-boolean flag raising JSONException, leaves the previous
            // config untouched.
            if (!json.has("enabled") || !json.has("versionCode") || !json.has("force_update")) return

            val enabled: Boolean = json.getBoolean("enabled")
            var versionCode = 0
            try {
                // getString also accepts a JSON number and returns its text, so "70" and 70 both
                // parse; a non-numeric string leaves 0.
                versionCode = Integer.parseInt(json.getString("versionCode"))
            } catch (e: NumberFormatException) {
                Logger.error(e, "Incorrect format for versionCode")
            }

            val forceUpdate: Boolean = json.getBoolean("force_update")

            config = Config(enabled, versionCode, forceUpdate)

        } catch (e: JSONException) {
            Logger.error(e, "Could not parse JSON")
        }

    }

    data class Config(val enabled: Boolean, val versionCode: Int, val force_update: Boolean)
}
