/*
 * Process-wide singleton that holds where dialogs are parented and the persistent file-dialog
 * history. The parent component is a volatile field the host may set. When it is unset, the
 * currently active window is used. FileDialogState keeps the last directory and up to ten recent
 * paths as string entries in a user preferences node, under the keys "recent0" to "recent9".
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

/**
 * The desktop the program shows its windows on when it runs inside a host program: the component
 * its dialogs are parented to (the host's window, set by the host; else the active window), and
 * the shared state of its file dialogs (the last directory and the recent files, kept in the
 * user's preferences).
 */
public final class DesktopContext {

	/**
	 * Created eagerly, so getInstance needs no locking.
	 */
	private static final DesktopContext instance = new DesktopContext();

	/**
	 * The node sits under this package's user preferences as a "fileDialog" child. Every read goes
	 * to Preferences rather than to a cached copy.
	 */
	private final FileDialogState fileDialog = new FileDialogState(Preferences.userNodeForPackage(DesktopContext.class).node("fileDialog"));
	/**
	 * Volatile, so a value the host sets on one thread is seen by dialogs opened on another.
	 */
	private volatile Component parentComponent;

	private DesktopContext() {
	}

	public static DesktopContext getInstance() {
		return instance;
	}

	/** The component dialogs are parented to: the one the host set, else the active window. */
	public Component getParentComponent() {
		Component parent = parentComponent;
		// Can still return null when no window of this program is active.
		return parent != null ? parent : KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}

	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	public FileDialogState getFileDialog() {
		return fileDialog;
	}

	/** The last directory and the recent files of the file dialogs. */
	public static final class FileDialogState {
		private static final String LAST_DIRECTORY = "lastDirectory";
		private static final String RECENT = "recent";
		private static final int MAX_RECENT = 10;

		private final Preferences preferences;

		FileDialogState(Preferences preferences) {
			this.preferences = preferences;
		}

		/** The directory a file was last taken from, or null. */
		public File getLastDirectory() {
			String path = preferences.get(LAST_DIRECTORY, null);
			return path == null ? null : new File(path);
		}

		/** The files used last, newest first (at most ten). */
		public File[] getRecentFiles() {
			List<File> files = new ArrayList<File>();
			// Missing keys are skipped, so gaps in the numbering shorten the array rather than
			// leaving nulls in it.
			for (int i = 0; i < MAX_RECENT; i++) {
				String path = preferences.get(RECENT + i, null);
				if (path != null) {
					files.add(new File(path));
				}
			}
			return files.toArray(new File[files.size()]);
		}

		/** Records a file the user chose: it becomes the newest recent file and its folder the last directory. */
		public void addRecentFile(File file) {
			if (file == null) {
				return;
			}
			File[] old = getRecentFiles();
			List<File> files = new ArrayList<File>();
			// The chosen file always goes first, as an absolute file. Its earlier entry is dropped
			// by the equality test, so a chosen file moves to the front instead of appearing
			// twice. With ten stored files, the oldest is cut by the size limit.
			files.add(file.getAbsoluteFile());
			for (File f : old) {
				if (!f.equals(file.getAbsoluteFile()) && files.size() < MAX_RECENT) {
					files.add(f);
				}
			}
			// All ten slots are rewritten. Slots in use get the new order, and the rest are
			// removed so that stale entries past the new end cannot come back.
			for (int i = 0; i < MAX_RECENT; i++) {
				if (i < files.size()) {
					preferences.put(RECENT + i, files.get(i).getPath());
				} else {
					preferences.remove(RECENT + i);
				}
			}
			// A file with no parent, such as a file system root, leaves the last directory
			// unchanged.
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null) {
				preferences.put(LAST_DIRECTORY, dir.getPath());
			}
		}
	}
}
