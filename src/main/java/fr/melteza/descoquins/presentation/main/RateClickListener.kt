package fr.melteza.descoquins.presentation.main

import android.view.View

class RateClickListener(private val activity: MainActivity) : View.OnClickListener {

    /**
     * The tap is tracked, then this app's store page opens the same way UpdateChecker opens it.
     */
    override fun onClick(v: View?) {
        activity.analytics.trackRateAppMain()
        activity.updateReminder.openStore()
    }

}
