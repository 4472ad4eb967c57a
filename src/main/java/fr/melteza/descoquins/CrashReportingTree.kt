package fr.melteza.descoquins

import android.util.Log
import com.crashlytics.android.Crashlytics
import logging.core.Logger

class CrashReportingTree : Logger.LogTree() {
    // Only warnings and above are loggable.
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // WARN, ERROR and ASSERT pass this check.
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
    }

    // Only errors carrying a throwable are reported to Crashlytics.
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) {
            return
        }

        // WARN and ASSERT pass the filter but are dropped here. An ERROR without a throwable is
        // dropped too.
        if (priority == Log.ERROR && t != null) {
            Crashlytics.log(priority, tag, message)
            Crashlytics.logException(t)
        }

    }
}
