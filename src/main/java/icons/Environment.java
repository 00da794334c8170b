/*
 * Static questions answered by AppContext, partly through EnvironmentChecker; the class keeps no
 * state of its own.
 */
package icons;

/**
 * The runtime environment as the pane and project actions ask about it (see EnvironmentChecker
 * and AppContext): inside an IDE or standalone, and whether work runs on the calling thread.
 */
public class Environment {

	private Environment() {
	}

	/** Runs as a plug-in inside an IDE. */
	public static boolean isPluginMode() {
		// Gives the same answer as isEmbedded, which reaches the same AppContext flag through
		// EnvironmentChecker.
		return AppContext.getInstance().isEmbedded();
	}

	public static boolean isEmbedded() {
		return EnvironmentChecker.isEmbedded();
	}

	/**
	 * Work runs on the calling thread: in batch mode, where no user waits on the interface.
	 */
	public static boolean isSynchronous() {
		return AppContext.getInstance().isBatchMode();
	}
}
