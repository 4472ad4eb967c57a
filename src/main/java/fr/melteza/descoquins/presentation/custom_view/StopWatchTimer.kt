/*
 * Counts a StopWatch down in one-second ticks, showing the remaining time on each tick.
 */
package fr.melteza.descoquins.presentation.custom_view

import android.os.CountDownTimer

class StopWatchTimer(private val stopWatch: StopWatch, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        stopWatch.showTime(0)
        if (stopWatch.prefs.isVibrateEnabled) stopWatch.vibrate()
        if (stopWatch.prefs.isSoundEnabled) stopWatch.playTone()
        stopWatch.callback?.onTimerFinish()
        // Replaces the 00:00 at once with the next duration; the button stays disabled until hide
        // is called.
        stopWatch.pickRandomDuration()
        stopWatch.timer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        stopWatch.showTime(millisUntilFinished)
    }
}
