package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The licence service of the running program. The licence manager registers its exit callback
 * here; with no active licence the program may go on only where that callback allows it.
 * There is no licence server: activation, key import and verification are always refused.
 */
public class LicenseService {
	private static LicenseExitCallback exitCallback;

	protected LicenseService() {
	}

	/** Registers the licence manager's callback (the last one registered counts). */
	public static synchronized void register(LicenseExitCallback callback) {
		exitCallback = callback;
	}

	/** The licence state the registered callback reports; Unspecified before one registers. */
	public static synchronized LicenseState getState() {
		return exitCallback == null ? LicenseState.Unspecified : exitCallback.getLicenseState();
	}

	/** The program runs on an active licence (including an evaluation). */
	public static boolean isLicenseActive() {
		switch (getState()) {
		case Activated:
		case Activating:
		case FullKey:
		case Subscribed:
		case Evaluating:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The edition whose features the program offers: the product's edition on an active licence;
	 * without one at most the Community edition (2).
	 */
	public static int getLicensedEdition() {
		int edition = ProductInfo.editionCode;
		return isLicenseActive() ? edition : Math.min(edition, 2);
	}

	/**
	 * No licence is active: unless the registered callback lets the program go on, it waits for the
	 * program's window to close or exits. Without a registered callback the program exits.
	 */
	public static void handleInactive() {
		LicenseExitCallback callback;
		synchronized (LicenseService.class) {
			callback = exitCallback;
		}
		if (callback == null) {
			ErrorLogger.logMessage("No active licence.");
			System.exit(0);
			return;
		}
		if (!callback.allowsContinue()) {
			callback.awaitOrExit();
		}
	}

	/**
	 * Restarts the program: writes the settings, starts the same command again and exits.
	 */
	public static void restartApplication() {
		SettingsStore.saveAll();
		ErrorLogger.flush();
		List<String> command = currentCommand();
		if (command != null) {
			try {
				new ProcessBuilder(command).directory(new File(System.getProperty("user.dir"))).inheritIO().start();
			}
			catch (Exception e) {
				ErrorLogger.logError(e);
			}
		}
		System.exit(0);
	}

	/** The command line of this program, or null when the system does not tell it. */
	private static List<String> currentCommand() {
		ProcessHandle.Info info = ProcessHandle.current().info();
		if (!info.command().isPresent()) {
			return null;
		}
		List<String> command = new ArrayList<String>();
		command.add(info.command().get());
		if (info.arguments().isPresent()) {
			for (String argument : info.arguments().get()) {
				command.add(argument);
			}
		}
		return command;
	}
}
