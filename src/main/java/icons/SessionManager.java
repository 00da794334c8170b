/*
 * A static synchronized slot holds at most one installed manager. Each manager owns an
 * AccountSession whose online flag follows setSessionId, plus a subscribed flag. isSubscribed
 * needs both that flag and a current session id, so signing out ends the subscription without
 * clearing the flag.
 */
package icons;

import java.awt.Component;

/**
 * The signed-in account session of the product's online service. There is none until the
 * service installs one (getInstance returns null), and commands that need the service then stay
 * enabled. This build has no online service: an installed manager stays offline and has no
 * session id until the service signs in.
 */
public class SessionManager {

	/** The state of the account session. */
	public static class AccountSession {
		private boolean online;

		public synchronized boolean isOnline() {
			return online;
		}

		/**
		 * Package-private, so only code in this package, such as setSessionId, changes the online
		 * state.
		 */
		synchronized void setOnline(boolean online) {
			this.online = online;
		}
	}

	private static SessionManager instance;

	/**
	 * Created once per manager and handed out by getSession, so holders of it see later changes to
	 * the online state.
	 */
	private final AccountSession session = new AccountSession();

	private String sessionId;

	private boolean subscribed;

	public static synchronized SessionManager getInstance() {
		return instance;
	}

	/** Installs the manager of the service's session (null removes it). */
	public static synchronized void install(SessionManager manager) {
		instance = manager;
	}

	public AccountSession getSession() {
		return session;
	}

	public synchronized String getSessionId() {
		return sessionId;
	}

	/** Called by the service when it has signed in (id) or out (null). */
	public synchronized void setSessionId(String id) {
		this.sessionId = id;
		// The online state is derived from the id: online exactly while it is non-null.
		session.setOnline(id != null);
	}

	/**
	 * Called when a subscription key was applied from the dialog. The session counts as
	 * subscribed only while it is signed in.
	 */
	public synchronized void onSubscribed(Component dialog) {
		// The dialog argument is not used; applying a key while signed out sets the flag to false.
		subscribed = sessionId != null;
	}

	public synchronized boolean isSubscribed() {
		// Checks the id again: after onSubscribed while signed in, setSessionId(null) makes this
		// false, and signing in again makes it true, because the flag stayed set.
		return subscribed && sessionId != null;
	}
}
