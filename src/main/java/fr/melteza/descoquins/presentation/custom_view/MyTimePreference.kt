/*
 * A dialog preference that keeps a duration as a millisecond time in a Calendar and exposes only
 * its minute and second fields. The start value comes from the persisted long, the XML default
 * string or the current time. setMinuteAndSecond and setTimeInMillis update the calendar, persist
 * it and refresh the summary.
 */
package fr.melteza.descoquins.presentation.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import java.util.Calendar
import java.util.GregorianCalendar

class MyTimePreference(context: Context, attrs: AttributeSet) : androidx.preference.DialogPreference(context, attrs) {

    private val calendar: Calendar = GregorianCalendar()

    val minutes: Int
            get() = calendar.get(Calendar.MINUTE)

    val seconds: Int
            get() = calendar.get(Calendar.SECOND)

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        return a.getString(index)
    }

    fun setTimeInMillis(l: Long) {
        calendar.timeInMillis = l
        persistLong(calendar.timeInMillis)
        notifyChanged()
    }

    override fun getSummary(): CharSequence? {
        val minutes = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)

        // Hides a zero part: 0 min 45 s gives "45sec", 2 min 0 s gives "2min", 1 min 30 s gives
        // "1min 30sec", and 0 and 0 gives "0sec".
        return when {
            minutes == 0 -> "${seconds}sec"
            seconds == 0 -> "${minutes}min"
            else -> "${minutes}min ${seconds}sec"
        }
    }

    override fun onSetInitialValue(restore: Boolean, defaultValue: Any?) {
        if (restore) {
            if (defaultValue == null)
                calendar.timeInMillis = getPersistedLong(System.currentTimeMillis())
            else
                calendar.timeInMillis = java.lang.Long.parseLong(getPersistedString(defaultValue as String))
        } else {
            if (defaultValue == null)
                calendar.timeInMillis = System.currentTimeMillis()
            else
                calendar.timeInMillis = java.lang.Long.parseLong(defaultValue as String)
        }

        setSummary(summary)
    }


    /**
     * Only minute and second change, so the persisted millis still carry the calendar's other
     * fields. The summary updates at once, but the value is persisted only if the change listener
     * accepts it.
     */
    fun setMinuteAndSecond(minute: Int, second: Int) {
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        setSummary(summary)
        if (callChangeListener(calendar.timeInMillis)) {
            persistLong(calendar.timeInMillis)
            notifyChanged()
        }
    }
}
