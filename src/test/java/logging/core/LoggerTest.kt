/*
 * Checks the Logger facade through a recording tree: when messages get formatted, how throwables
 * are appended, and which trees plant refuses. The recorder is planted once for the class, and its
 * lines and level are reset before each test.
 */
package logging.core

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class LoggerTest {

    /**
     * Stores each call as its priority, message and throwable; min filters calls through
     * isLoggable.
     */
    private class Recorder : Logger.LogTree() {
        var min = Log.VERBOSE
        val lines = mutableListOf<Triple<Int, String, Throwable?>>()
        override fun isLoggable(tag: String?, priority: Int) = priority >= min
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            lines += Triple(priority, message, t)
        }
    }

    companion object {
        private val rec = Recorder().also { Logger.plant(it) }
    }

    @Before
    fun reset() {
        rec.lines.clear()
        rec.min = Log.VERBOSE
    }

    @Test
    fun formatsOnlyWithArgsAndFilters() {
        // Without arguments "100%" passes through unformatted; an empty message is dropped.
        Logger.debug("100%")
        Logger.error("%d dice", 3)
        Logger.debug("")
        // Raising min to ERROR drops the debug call.
        rec.min = Log.ERROR
        Logger.debug("hidden")
        Logger.error("shown")
        assertEquals(listOf(Triple(Log.DEBUG, "100%", null), Triple(Log.ERROR, "3 dice", null),
            Triple(Log.ERROR, "shown", null)), rec.lines)
    }

    @Test
    fun throwableAddsStackTrace() {
        val ex = IllegalStateException("boom")
        Logger.error(ex)
        Logger.error(ex, "")
        Logger.error(ex, "load %s", "x")
        val trace = rec.lines[0].second
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom\n\tat "))
        // The message is the stack trace alone, or the formatted text, a newline and the stack
        // trace; "" adds nothing.
        assertEquals(listOf(trace, trace, "load x\n" + trace), rec.lines.map { it.second })
        rec.lines.forEach { assertSame(ex, it.third); assertEquals(Log.ERROR, it.first) }
    }

    @Test
    fun plantRefusesNullAndItself() {
        assertThrows(NullPointerException::class.java) { Logger.plant(null) }
        val self = Logger::class.java.getDeclaredField("forwardingTree").apply { isAccessible = true }
        // The private forwardingTree is read by reflection, because planting it into itself must
        // fail.
        assertThrows(IllegalArgumentException::class.java) { Logger.plant(self.get(null) as Logger.LogTree) }
    }
}
