package fr.melteza.descoquins.presentation.custom_view

import android.view.View

internal class StopWatchClickListener(private val stopWatch: StopWatch) : View.OnClickListener {

    /**
     * The callback fires first, even when start returns early because it is locked.
     */
    override fun onClick(view: View) {
        stopWatch.callback?.onTimerStart()
        stopWatch.start()
    }

}
