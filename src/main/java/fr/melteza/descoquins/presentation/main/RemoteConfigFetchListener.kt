/*
 * Runs when the remote config fetch completes and logs the outcome. It then parses the
 * update-reminder value and shows the reminder whether or not the fetch succeeded, so default or
 * earlier values still apply.
 */
package fr.melteza.descoquins.presentation.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import fr.melteza.descoquins.RemoteConfigKeys
import logging.core.Logger

class RemoteConfigFetchListener(private val activity: MainActivity) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Logger.debug("Remote Config fetch succeed")
        } else {
            Logger.error("Remote Config fetch failed")
        }
        activity.updateReminder.parseConfig(activity.remoteConfig.getString(RemoteConfigKeys.updateReminderKey))
        activity.updateReminder.showUpdateReminder()
    }

}
