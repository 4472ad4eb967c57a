// Stand-in for Crashlytics, which no registry serves here. Nothing is sent anywhere: once the kit
// was passed to Fabric.with, logged lines and exceptions are kept in static lists that tests read.
package com.crashlytics.android

import android.util.Log
import io.fabric.sdk.android.Fabric
import io.fabric.sdk.android.Kit
import java.util.Collections

class Crashlytics : Kit() {

    companion object {
        /** Logged lines, formatted as Crashlytics does: "E/tag message". */
        @JvmStatic
        val loggedLines: MutableList<String> = Collections.synchronizedList(ArrayList())

        @JvmStatic
        val loggedExceptions: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun log(priority: Int, tag: String?, msg: String) {
            if (!Fabric.isInitialized(Crashlytics::class.java)) return
            loggedLines.add("${priorityLetter(priority)}/$tag $msg")
        }

        @JvmStatic
        fun logException(throwable: Throwable) {
            if (!Fabric.isInitialized(Crashlytics::class.java)) return
            loggedExceptions.add(throwable)
        }

        private fun priorityLetter(priority: Int): String = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "?"
        }
    }
}
