/*
 * Every teamwork operation goes through perform. While the client is not online, perform logs a
 * not-connected message to the commit logger and shows it in an information dialog. The server
 * field is never assigned here, so isOnline stays false, and connect and exportRevision only log a
 * refusal and return false. All the can* checks reduce to canOperate, which needs a connection and
 * an open project in AppState. CommitLogger captures messages only between startLog and stopLog,
 * so a caller wanting an operation's report must start recording first and read the text from
 * stopLog afterwards.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The teamwork client of a project: commits the project to its teamwork server and updates it
 * from there, reverts, merges, branches, tags and switches versions, and keeps the generated code
 * in step after an update. It works only while connected to a teamwork server; no teamwork server
 * can be reached from this build, so connect refuses (a stand-in for the server connection) and
 * every operation tells the user that there is no server. What an operation reports is also
 * captured by the commit logger while it records.
 */
public class TeamworkClient {

	/**
	 * One logger for the client's lifetime; getCommitLogger hands out this same instance, so every
	 * recorder shares its state.
	 */
	private final CommitLogger commitLogger = new CommitLogger();

	/**
	 * Null means offline; isOnline reads it under the client's lock.
	 */
	private String server;

	/** Connects to the teamwork server at the address; the stand-in refuses every server. */
	public boolean connect(String address) {
		// The line reaches the logger only while it is recording; the address is put into the text
		// as given, so null appears as "null".
		commitLogger.log("Cannot connect to teamwork server " + address + ": no teamwork server is available");
		return false;
	}

	/**
	 * Writes the project as it was in the given revision on the server to the file, in the given
	 * format; false when it cannot. It needs the server, so the stand-in always refuses.
	 */
	public boolean exportRevision(TeamworkProject project, File file, String format, int revision) {
		commitLogger.log("Cannot get revision " + revision + " of the project: no teamwork server is available");
		return false;
	}

	/** Whether the client is connected to a teamwork server. */
	public synchronized boolean isOnline() {
		return server != null;
	}

	/** Whether the open project can be changed on the server (connected with a project open). */
	private boolean canOperate() {
		return isOnline() && AppState.getInstance().isProjectOpen();
	}

	/** Whether the open project may be changed through the client: it can operate and the project is not read-only. */
	public boolean isEditable() {
		// Adds AppState's editable flag on top of canOperate, so a read-only project fails even
		// while connected.
		return canOperate() && AppState.getInstance().isEditable();
	}

	public boolean canCommit() {
		return canOperate();
	}

	public boolean canRevert() {
		return canOperate();
	}

	public boolean canMerge() {
		return canOperate();
	}

	public boolean canBranch() {
		return canOperate();
	}

	public boolean canSwitch() {
		return canOperate();
	}

	public boolean canTag() {
		return canOperate();
	}

	public void commit() {
		perform("Commit");
	}

	public void update() {
		perform("Update");
	}

	public void revert() {
		perform("Revert");
	}

	public void merge() {
		perform("Merge");
	}

	public void branch() {
		perform("Branch");
	}

	public void tag() {
		perform("Tag");
	}

	public void switchBranch() {
		perform("Switch");
	}

	/** Same as switchBranch. */
	public void switchVersion() {
		switchBranch();
	}

	/** Brings the generated code in step with the project after an update. */
	public void syncCode() {
		perform("Update Code");
	}

	/** Same as syncCode. */
	public void updateCode() {
		syncCode();
	}

	/** Brings the generated code in step even where it was changed by hand. */
	public void forceUpdateCode() {
		perform("Force Update Code");
	}

	/** Shows the revisions of an element kept on the server. */
	public void showVisualHistory() {
		perform("Visual History");
	}

	/** Opens the teamwork client window. */
	public void openTeamworkClient() {
		perform("Teamwork Client");
	}

	/** Same as openTeamworkClient. */
	public void openClient() {
		openTeamworkClient();
	}

	/** The project folders on the server; none while not connected. */
	public String[] getFolders() {
		// Returns a new empty array rather than null, so callers can iterate without a check.
		return new String[0];
	}

	public CommitLogger getCommitLogger() {
		return commitLogger;
	}

	/** Runs the operation on the server; without one the user is told so. */
	private void perform(String operation) {
		if (!isOnline()) {
			// The operation name is passed as the argument for the {0} placeholder.
			String message = Messages.getInstance().get("{0}: not connected to a teamwork server.", operation);
			// Logged before the dialog is shown, so a recording caller gets the line whatever the
			// dialog does.
			commitLogger.log(message);
			Dialogs.showMessage((Component) null, message, Messages.getInstance().get("Teamwork"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/** Records what the client reports between startLog and stopLog. */
	public static class CommitLogger {

		/**
		 * Cleared on each startLog, so a recording holds only its own lines; they stay after
		 * stopLog until the next start.
		 */
		private final List<String> lines = new ArrayList<String>();

		/**
		 * Off until startLog is called; log drops lines while it is off.
		 */
		private boolean recording;

		public synchronized void startLog() {
			lines.clear();
			recording = true;
		}

		/** Stops recording; the lines recorded, one a line. */
		public synchronized String stopLog() {
			recording = false;
			// Joined with "\n" and no trailing newline; with nothing recorded the result is empty.
			return String.join("\n", lines);
		}

		/**
		 * Synchronized with startLog and stopLog, so a line from another thread cannot slip in
		 * between a clear and a join.
		 */
		public synchronized void log(String line) {
			if (recording) {
				lines.add(line);
			}
		}
	}
}
