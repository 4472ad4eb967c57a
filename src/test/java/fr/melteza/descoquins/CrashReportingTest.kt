/*
 * Checks that, of the Logger calls, only an error logged with a throwable reaches Crashlytics. It
 * arrives both as a recorded exception and as a line holding the formatted message and exception
 * text, while debug lines and throwable-free errors send nothing.
 */
package fr.melteza.descoquins

import com.crashlytics.android.Crashlytics
import logging.core.Logger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {

    @Test
    fun onlyErrorsWithThrowableReachCrashlytics() {
        app()
        // Sizes are taken after startup so only this test's output is inspected.
        val lines = Crashlytics.loggedLines.size
        val errors = Crashlytics.loggedExceptions.size
        val ex = IllegalStateException("crash-x")
        Logger.debug("dbg-x %d", 1)
        Logger.error("err-x")
        Logger.error(ex, "fail-x %d", 2)
        val sent = Crashlytics.loggedLines.drop(lines)
        assertTrue(Crashlytics.loggedExceptions.drop(errors).contains(ex))
        assertTrue(sent.any { it.startsWith("E/null fail-x 2\njava.lang.IllegalStateException: crash-x") })
        assertFalse(sent.any { "dbg-x" in it || "err-x" in it })
    }
}
