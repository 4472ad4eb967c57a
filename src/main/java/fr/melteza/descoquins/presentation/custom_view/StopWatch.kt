/*
 * A countdown button that, when the stopwatch preference is on, shows a random duration between
 * the configured bounds and counts it down once clicked. A click goes through
 * StopWatchClickListener to start, which runs a StopWatchTimer. That timer redraws the text each
 * second and, at the end, vibrates, plays a tone, notifies the callback and picks the next
 * duration. The host context must be a BaseActivity for injection.
 */
package fr.melteza.descoquins.presentation.custom_view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.ui.BaseActivity
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StopWatch : AppCompatButton {

    @Inject
    lateinit var prefs: AppPreferences

    var callback: StopWatchCallback? = null
    private var toneGenerator: ToneGenerator? = null
    private var vibrationEffect: VibrationEffect? = null
    private var locked = false
    private var durationMillis: Long = 10000
    internal var timer: CountDownTimer? = null
    private val random = Random()

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setUp()
    }

    private fun setUp() {
        (context as BaseActivity).appComponent.inject(this)
        // When disabled, the view keeps its default look, stays visible and gets no click
        // listener.
        if (!prefs.isStopwatchEnabled) return
        hide()
        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.stopwatch_button)
        textSize = 20f
        textColor = ContextCompat.getColor(context, R.color.white)
        setPadding(0, 10, 0, 0)
        pickRandomDuration()
        setOnClickListener(StopWatchClickListener(this))
    }

    internal fun playTone() {
        toneGenerator?.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 500)
    }

    internal fun pickRandomDuration() {
        val minDuration = prefs.stopwatchMin
        val rangeMillis = prefs.stopwatchMax - minDuration

        // Example: min 5000 and max 15000 give a range of 10000 and a duration in 5000..14999 ms;
        // equal bounds skip the modulo, which would divide by zero.
        durationMillis = if (rangeMillis == 0L)
            minDuration
        else
            Math.abs(random.nextLong()) % rangeMillis + minDuration
        showTime(durationMillis)
    }

    internal fun vibrate() {
        val activity = context as Activity
        if (activity.isFinishing) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created once on API 26+ and reused for each 500 ms pulse.
            if (vibrationEffect == null) vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)

            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(vibrationEffect!!)
        } else (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(500)
    }

    fun reset() {
        timer?.cancel()
        timer = null
        hide()
        pickRandomDuration()
    }

    /**
     * The tone generator is rebuilt on each attach with the volume read then and released on
     * detach, so playTone does nothing while detached or if sound was off at attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (prefs.isSoundEnabled) toneGenerator = ToneGenerator(AudioManager.STREAM_ALARM, prefs.soundVolume)
    }

    override fun onDetachedFromWindow() {
        toneGenerator?.release()
        toneGenerator = null
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun start() {
        if (locked) {
            return
        }
        // Disabled while counting so further clicks do nothing; the timer's finish leaves it
        // disabled, and only hide, directly or through reset, enables it again.
        isEnabled = false
        timer = StopWatchTimer(this, durationMillis, 1000L).also { it.start() }
    }

    interface StopWatchCallback {
        fun onTimerStart()

        fun onTimerFinish()
    }

    @SuppressLint("SetTextI18n")
    internal fun showTime(millis: Long) {
        // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05"; sub-second
        // remainders are dropped.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes))
        text = "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
    }

    fun hide() {
        visibility = View.GONE
        isEnabled = true
    }
}
