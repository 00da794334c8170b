/*
 * Wraps JFileChooser in two ways. An instance keeps one chooser and an owner window for repeated
 * open dialogs, while the static methods build a new chooser through prepare for each call.
 * prepare sets the start folder or file, the selection mode, the filters and the title. The static
 * methods then show an open or save dialog, giving the choice on approval and null otherwise.
 */
package icons;

import java.awt.Component;
import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File dialogs of the program. A mode is a JFileChooser selection mode (FILES_ONLY 0,
 * DIRECTORIES_ONLY 1, FILES_AND_DIRECTORIES 2); filters are offered in order with the active one
 * selected. A cancelled dialog gives null.
 */
public class FileChooser {
	/**
	 * File types for chooseFiles: SAVE shows a save dialog for one file, and any other value, such
	 * as OPEN, shows a multi-selection open dialog.
	 */
	public static final byte OPEN = 1;
	public static final byte SAVE = 2;

	private final Window owner;
	/**
	 * One chooser for the whole life of the instance, so its folder and filter carry over from one
	 * showChooser call to the next.
	 */
	private final JFileChooser chooser = new JFileChooser();

	protected FileChooser(Window owner, boolean multiSelection) {
		this.owner = owner;
		chooser.setMultiSelectionEnabled(multiSelection);
	}

	/** A file chooser over the window, choosing one file or several. */
	public static FileChooser create(Window owner, boolean multiSelection) {
		return new FileChooser(owner, multiSelection);
	}

	public void setFilter(FileFilter filter) {
		chooser.setFileFilter(filter);
	}

	/** Shows the open dialog; the chosen files, or null when cancelled. */
	public File[] showChooser() {
		if (chooser.showOpenDialog(owner) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		// Either way the caller gets an array: all selected files, or a one-element array holding
		// the single selection.
		return chooser.isMultiSelectionEnabled() ? chooser.getSelectedFiles() : new File[] { chooser.getSelectedFile() };
	}

	private static JFileChooser prepare(File start, int mode, FileFilter[] filters, int activeFilter, String title) {
		JFileChooser chooser = new JFileChooser();
		if (start != null) {
			if (start.isDirectory()) {
				chooser.setCurrentDirectory(start);
			}
			else {
				chooser.setSelectedFile(start);
			}
		}
		chooser.setFileSelectionMode(mode);
		if (filters != null && filters.length > 0) {
			for (FileFilter filter : filters) {
				chooser.addChoosableFileFilter(filter);
			}
			// The active index is clamped into range: with three filters, -1 selects the first and
			// 7 the third, so an index out of range never throws.
			chooser.setFileFilter(filters[Math.max(0, Math.min(activeFilter, filters.length - 1))]);
		}
		if (title != null) {
			chooser.setDialogTitle(title);
		}
		return chooser;
	}

	private static File toFile(String path) {
		// Null or blank paths give null, so the dialog opens at its default place; other paths are
		// trimmed, so " a.txt " becomes a.txt.
		return path == null || path.trim().length() == 0 ? null : new File(path.trim());
	}

	/** Chooses one file, starting at the file or folder, for opening. */
	public static File chooseFile(Component parent, File start, int mode, FileFilter[] filters, int activeFilter, String title) {
		JFileChooser chooser = prepare(start, mode, filters, activeFilter, title);
		return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	public static File chooseFile(Component parent, String startPath, int mode, FileFilter[] filters) {
		return chooseFile(parent, toFile(startPath), mode, filters, 0, null);
	}

	/** Chooses a folder, starting at the path. */
	public static File chooseFile(Component parent, String startPath) {
		return chooseFile(parent, toFile(startPath), JFileChooser.DIRECTORIES_ONLY, null, 0, null);
	}

	/** Chooses one or more files to open (type OPEN) or a file to save (type SAVE). */
	public static File[] chooseFiles(Component parent, String title, int mode, FileFilter[] filters, int activeFilter,
			String initialFileName, byte fileType) {
		// The initial name goes through toFile and prepare, so a blank name starts with no
		// preselection and an existing folder starts the dialog inside it.
		JFileChooser chooser = prepare(toFile(initialFileName), mode, filters, activeFilter, title);
		if (fileType == SAVE) {
			return chooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION ? new File[] { chooser.getSelectedFile() } : null;
		}
		// Open dialogs from chooseFiles always allow several files, so OPEN returns every selected
		// file.
		chooser.setMultiSelectionEnabled(true);
		return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFiles() : null;
	}

	/**
	 * Chooses one file for opening, over the parent or, without one, over the owner (the main
	 * frame). The mode, filters, active filter and title are those of chooseFile.
	 */
	public static File open(Component parent, Component owner, int mode, FileFilter[] filters, int activeFilter, String title) {
		JFileChooser chooser = prepare(null, mode, filters, activeFilter, title);
		// The parent is preferred as the dialog's owner; the owner component is used only when
		// parent is null.
		return chooser.showOpenDialog(parent != null ? parent : owner) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
