package logging.core;

/** A {@link Logger.LogTree} that forwards each call to all planted trees. */
final class ForwardingTree extends Logger.LogTree {
	@Override
	public void debug(String message, Object... args) {
		// The for-each reads treeArray once, so a tree planted during this loop only receives
		// later calls.
		for (Logger.LogTree tree : Logger.treeArray) {
			tree.debug(message, args);
		}
	}

	@Override
	public void error(String message, Object... args) {
		for (Logger.LogTree tree : Logger.treeArray) {
			tree.error(message, args);
		}
	}

	@Override
	public void error(Throwable t, String message, Object... args) {
		for (Logger.LogTree tree : Logger.treeArray) {
			tree.error(t, message, args);
		}
	}

	@Override
	public void error(Throwable t) {
		for (Logger.LogTree tree : Logger.treeArray) {
			tree.error(t);
		}
	}
	/**
	 * Every public entry point is overridden above, so reaching this method means a new one was
	 * added without a forwarding override.
	 */
	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		// Won't be called as this tree delegates all logging to the others.
		throw new AssertionError("Missing override for log method.");
	}
}
