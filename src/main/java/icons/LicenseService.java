/*
 * Combines process-wide static licence state with instance methods the licence dialog calls. The
 * static part keeps one registered LicenseExitCallback and derives the LicenseState and the usable
 * edition from it. It also decides what happens when no licence is active. The instance methods
 * read installed keys through LicenseRegistry and its KeyRepository, and show messages and mails.
 * For the server-bound requests, activation goes through LicenseServiceClient, while password
 * sign-in, licence application and connection checks only log and return false.
 */
package icons;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.File;
import java.net.URLEncoder;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The licence service of the running program. The licence manager registers its exit callback
 * here; with no active licence the program may go on only where that callback allows it.
 * There is no licence server: activation goes to its stand-in (HttpPoster), which refuses it;
 * key import and verification are refused too.
 */
public class LicenseService {
	/**
	 * Guarded by the class lock: register replaces it, getState and handleInactive read it.
	 */
	private static LicenseExitCallback exitCallback;

	protected LicenseService() {
	}

	/** Registers the licence manager's callback (the last one registered counts). */
	public static synchronized void register(LicenseExitCallback callback) {
		exitCallback = callback;
	}

	/** The licence state the registered callback reports; Unspecified before one registers. */
	public static synchronized LicenseState getState() {
		// Before any callback registers, the state is Unspecified, which isLicenseActive counts as
		// inactive.
		return exitCallback == null ? LicenseState.Unspecified : exitCallback.getLicenseState();
	}

	/** The program runs on an active licence (including an evaluation). */
	public static boolean isLicenseActive() {
		// Installed, Unspecified and every expired, invalid, consumed or unavailable state fall to
		// the default and count as inactive.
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
		// Without an active licence the edition is capped at 2: a product code of 4 gives 2, while
		// a code of 1 stays 1.
		return isLicenseActive() ? edition : Math.min(edition, 2);
	}

	/**
	 * No licence is active: unless the registered callback lets the program go on, it waits for the
	 * program's window to close or exits. Without a registered callback the program exits.
	 */
	public static void handleInactive() {
		LicenseExitCallback callback;
		// The callback is copied under the lock and called outside it, so a callback that blocks
		// in awaitOrExit does not hold the class lock.
		synchronized (LicenseService.class) {
			callback = exitCallback;
		}
		if (callback == null) {
			ErrorLogger.logMessage("No active licence.");
			System.exit(0);
			return;
		}
		// When the callback allows going on, the method simply returns and the program continues
		// without an active licence.
		if (!callback.allowsContinue()) {
			callback.awaitOrExit();
		}
	}

	// ---------------------------------------------------------------- the licence dialog's service

	/**
	 * The days left of an evaluation of the given length, counted from the day the trial started;
	 * 0 when no trial runs.
	 */
	public int computeRemainingDays(int days) {
		LicenseManager trial = LicenseManager.getInstance();
		Date start = trial.getStartDate();
		// An expired trial reports 0 at once, whatever the dates say.
		if (start == null || trial.isTrialExpired()) {
			return 0;
		}
		// Counts whole days elapsed, rounded down: 36 hours after the start counts as 1 day, so a
		// 30-day trial then has 29 left.
		long elapsed = (System.currentTimeMillis() - start.getTime()) / (24L * 60 * 60 * 1000);
		// Clamped at 0: 40 days after the start of a 30-day trial gives 0, not -10.
		return (int) Math.max(0, days - elapsed);
	}

	/** The seats the installed floating keys give (one per floating key). */
	public int getSeats() {
		int seats = 0;
		for (LicenseKey key : LicenseRegistry.getInstance().getStore().getKeys()) {
			// A key counts as a seat only when its KIND attribute equals FLOATING; keys without
			// that attribute are skipped.
			if (LicenseKey.FLOATING.equals(key.getAttributes().get(LicenseKey.KIND))) {
				seats++;
			}
		}
		return seats;
	}

	/** Shows the licence in force for the edition: the key, its edition and when it expires. */
	public void openSettings(int edition) {
		LicenseRegistry registry = LicenseRegistry.getInstance();
		Messages messages = Messages.getInstance();
		String key = registry.getKeyName();
		Date expiry = registry.getExpiryDate();
		// Each line goes through Messages with one placeholder. A missing key shows the translated
		// none and a missing expiry never, and a key name is followed by its edition detail in
		// parentheses.
		String text = messages.get("Edition: {0}", ProductInfo.getEditionName()) + "\n"
				+ messages.get("License: {0}", key == null ? messages.get("none") : key + " (" + registry.getEditionDetail() + ")") + "\n"
				+ messages.get("Expires: {0}", expiry == null ? messages.get("never") : expiry.toString());
		// Parented to the window that currently has focus, which is null when none of this
		// program's windows does.
		JOptionPane.showMessageDialog(activeWindow(), text, messages.get("License Settings"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Activation with a serial number goes to the licence server through the licence client
	 * (LicenseServiceClient, as a single seat key); the server stand-in refuses it (see HttpPoster),
	 * the client tells the user so and no key is installed.
	 */
	public boolean activate(Component dialog, String serial, String email, String name, ActivationCallback callback) {
		// The names and values arrays pair by position: activationCode gets the serial,
		// installationId the machine's installation id, then name and email.
		ActivationResult result = LicenseServiceClient.sendLicenseRequest(dialog, LicenseAction.ACTIVATE,
				new String[] { "activationCode", "installationId", "name", "email" },
				new String[] { serial, MachineId.getInstallationId(), name, email }, LicenseType.SingleSeat);
		return result.isSuccess();
	}

	/** Imports a key file through the licence registry; true only when it was imported. */
	public boolean importFile(Component dialog, File file) {
		// Any answer other than IMPORTED, including EVALUATION or FLOATING, is reported as false.
		return LicenseRegistry.getInstance().importFile(file) == LicenseRegistry.IMPORTED;
	}

	/** Shows the wait cursor on the active window while the service works. */
	public void setBusy(boolean busy) {
		Window window = activeWindow();
		if (window != null) {
			// Each call sets the cursor on whichever window is active at that moment, so a busy
			// call and its idle call only pair up if the focus stays on the same window.
			window.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
		}
	}

	/** Whether the dialog is still open to show the message (the message is logged either way). */
	public boolean verify(Component dialog, String title, String message) {
		ErrorLogger.logMessage(title + ": " + message);
		// The result says whether the dialog can still be used: false for a null dialog or one
		// that is no longer displayable.
		return dialog != null && dialog.isDisplayable();
	}

	/** The account the user registered with; null when none. */
	public AccountInfo getAccount() {
		String email = CommunityManager.getInstance().getRegisterEmail();
		// An empty registered email counts as no account.
		return email == null || email.length() == 0 ? null : new AccountInfo(email);
	}

	/** True when the check passes; otherwise the message is shown and false returned. */
	public boolean checkAccess(Component dialog, AccessCheck check, String message) {
		if (check.isAllowed()) {
			return true;
		}
		// The caller gets false after the message has been shown, so it can stop its step.
		Dialogs.showMessage(dialog, message);
		return false;
	}

	/** The editions the installed keys cover. */
	public EditionEntry[] getProducts() {
		LicenseKey[] keys = LicenseRegistry.getInstance().getStore().getKeys();
		List<EditionEntry> entries = new ArrayList<EditionEntry>();
		for (LicenseKey key : keys) {
			try {
				// The edition code must parse as an integer. A key with a null or non-numeric code
				// is logged and left out rather than failing the whole list.
				entries.add(new EditionEntry(key.getProductName(), key.getKey(), Integer.parseInt(key.getEditionCode()), key.getVersion(), ProductInfo.buildNumber));
			}
			catch (NumberFormatException e) {
				ErrorLogger.logWarning("Key without edition code: " + key.getName());
			}
		}
		return entries.toArray(new EditionEntry[entries.size()]);
	}

	/**
	 * Signing in to a subscription goes to the licence server; there is none, so it is always
	 * refused.
	 */
	public boolean activateWithPassword(Component dialog, String email, char[] password) {
		ErrorLogger.logMessage("Subscription sign-in of " + email + " refused: no licence server.");
		return false;
	}

	/** The key in force (see LicenseRegistry#getGrantedKey); null when none. */
	public LicenseKey getKey() {
		return LicenseRegistry.getInstance().getGrantedKey();
	}

	/** The subscription account of the key in force; null for other keys or none. */
	public String getSubscriptionId() {
		LicenseKey key = getKey();
		return key == null ? null : key.getSubscriptionAccount();
	}

	public String getSerialNumber() {
		LicenseKey key = getKey();
		return key == null ? null : key.getSerialNumber();
	}

	/** Whether the licence server can be reached: there is none. */
	public boolean isConnected() {
		ErrorLogger.logMessage("No licence server to connect to.");
		return false;
	}

	/** Whether the entitlement is the key in force. */
	public boolean checkEntitlement(Entitlement entitlement) {
		LicenseKey key = getKey();
		// Compares with the key's equals against the entitlement; with no key in force the answer
		// is false.
		return key != null && key.equals(entitlement);
	}

	/** Opens a support mail with the serial number and subscription of the key. */
	public void sendSupportRequest(LicenseKey key, String subscriptionId) {
		try {
			// Serial and subscription are appended only when present: a key with serial S1 and no
			// subscription gives the subject License support S1.
			String subject = "License support" + (key == null ? "" : " " + key.getSerialNumber()) + (subscriptionId == null ? "" : " / " + subscriptionId);
			// URLEncoder turns spaces into plus signs, which a mailto URI does not read as spaces,
			// so they are changed to %20.
			BrowserLauncher.open("mailto:?subject=" + URLEncoder.encode(subject, "UTF-8").replace("+", "%20"));
		}
		catch (Exception e) {
			// Failures, including a failed browser launch, are only logged; the user sees no
			// message.
			ErrorLogger.logError(e);
		}
	}

	/**
	 * Applying a key from a licence source goes through the licence server; there is none, so it
	 * is always refused and the key is not installed.
	 */
	public boolean applyLicense(LicenseKey key, LicenseSource source, Component dialog) {
		ErrorLogger.logMessage("Applying licence key refused: no licence server.");
		return false;
	}

	private static Window activeWindow() {
		// Null when no window of this program has the keyboard focus, so callers check for it.
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}
}
