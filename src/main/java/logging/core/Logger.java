package logging.core;

import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** Logging facade that forwards each call to every planted {@link LogTree}. */
public final class Logger {
	/**
	 * This empty array is shared so that logging before any plant is a loop that does nothing.
	 */
	private static final LogTree[] NO_TREES = new LogTree[0];

	/**
	 * This list is guarded by its own monitor and is only touched inside plant.
	 */
	private static final List<LogTree> treeList = new ArrayList<>();

	/** Planted trees. */
	static volatile LogTree[] treeArray = NO_TREES;

	/** Tree that forwards every call to each planted tree. */
	private static final LogTree forwardingTree = new ForwardingTree();

	/** Log a debug message with optional format args. */
	public static void debug(String message, Object... args) {
		forwardingTree.debug(message, args);
	}

	/** Log an error message with optional format args. */
	public static void error(String message, Object... args) {
		forwardingTree.error(message, args);
	}

	/** Log an error with exception and an optional message with format args. */
	public static void error(Throwable t, String message, Object... args) {
		forwardingTree.error(t, message, args);
	}

	/** Log an exception. */
	public static void error(Throwable t) {
		forwardingTree.error(t);
	}

	/** Adds a tree that receives all further log calls. */
	public static void plant(LogTree tree) {
		if (tree == null) {
			throw new NullPointerException("tree == null");
		}
		// Planting the forwarding tree would make it loop over itself and recurse without end.
		if (tree == forwardingTree) {
			throw new IllegalArgumentException("Cannot plant Timber into itself.");
		}
		// Copy-on-write: the array is rebuilt under the lock and published through the volatile
		// field, so readers iterate a fixed snapshot without locking. A tree planted twice
		// receives each call twice.
		synchronized (treeList) {
			treeList.add(tree);
			treeArray = treeList.toArray(new LogTree[treeList.size()]);
		}
	}

	/** A destination for log calls. Install instances via {@link Logger#plant}. */
	public static abstract class LogTree {
		final ThreadLocal<String> threadTag = new ThreadLocal<>();

		/** Returns the tag set for the current thread, clearing it. */
		String nextTag() {
			// A tag applies to a single call and is then removed for this thread.
			String tag = threadTag.get();
			if (tag != null) {
				threadTag.remove();
			}
			return tag;
		}

		/** Log a debug message with optional format args. */
		public void debug(String message, Object... args) {
			prepareLog(Log.DEBUG, null, message, args);
		}

		/** Log an error message with optional format args. */
		public void error(String message, Object... args) {
			prepareLog(Log.ERROR, null, message, args);
		}

		/** Log an error with exception and an optional message with format args. */
		public void error(Throwable t, String message, Object... args) {
			prepareLog(Log.ERROR, t, message, args);
		}

		/** Log an exception. */
		public void error(Throwable t) {
			prepareLog(Log.ERROR, t, null);
		}

		/** Return whether a message with {@code tag} at {@code priority} should be logged. */
		protected boolean isLoggable(String tag, int priority) {
			return isLoggable(priority);
		}

		/** Return whether a message at {@code priority} should be logged. */
		@Deprecated
		protected boolean isLoggable(int priority) {
			return true;
		}

		/** Formats a log message with optional arguments. */
		protected String formatMessage(String message, Object[] args) {
			return String.format(message, args);
		}

		private String stackTraceToString(Throwable t) {
			StringWriter sw = new StringWriter(256);
			// Flush before reading so that nothing stays buffered in the PrintWriter.
			PrintWriter pw = new PrintWriter(sw, false);
			t.printStackTrace(pw);
			pw.flush();
			return sw.toString();
		}

		private void prepareLog(int priority, Throwable t, String message, Object... args) {
			// Consume tag even when message is not loggable so that next message is correctly tagged.
			String tag = nextTag();

			// The default isLoggable returns true for every priority. Subclasses narrow it by
			// overriding.
			if (!isLoggable(tag, priority)) {
				return;
			}
			// An empty message is treated the same as null.
			if (message != null && message.length() == 0) {
				message = null;
			}
			if (message == null) {
				if (t == null) {
					// With no message and no throwable there is nothing to write.
					return; // Swallow message if it's null and there's no throwable.
				}
				// With only a throwable, its stack trace becomes the message.
				message = stackTraceToString(t);
			} else {
				// Formatting happens only when args are given, so error("100%") logs the text as
				// is instead of failing in String.format.
				if (args != null && args.length > 0) {
					message = formatMessage(message, args);
				}
				if (t != null) {
					// Example: "Load failed" with an IOException becomes "Load failed\n" followed
					// by the full stack trace.
					message += "\n" + stackTraceToString(t);
				}
			}

			log(priority, tag, message, t);
		}

		/** Write a log message to its destination. */
		protected abstract void log(int priority, String tag, String message, Throwable t);
	}
}
