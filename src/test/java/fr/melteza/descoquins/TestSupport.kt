package fr.melteza.descoquins

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import fr.melteza.descoquins.presentation.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Shared by the Robolectric tests: the app as its manifest starts it, and a way to let its
// background work (RxJava's io scheduler, doAsync) finish.

fun app(): AppImpl = RuntimeEnvironment.getApplication() as AppImpl

fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app())

/** Idles the main looper until [done] holds, giving background threads time; fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Starts the launcher activity, as Android does after creating the application. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Starts the activity that [from] asked for last, with the intent it gave. */
fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == type.name) { "started ${intent.component}, not $type" }
    return Robolectric.buildActivity(type, intent).setup().get()
}
