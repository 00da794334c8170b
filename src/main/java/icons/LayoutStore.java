/*
 * Maps each perspective handle to files in one data subdirectory, named after the handle's name
 * plus a suffix, and reads, writes, copies and deletes those files. Reads return a stream, or null
 * for a missing file, and never throw; writes create the directory and throw on failure.
 * restoreDefaults registers the two built-in perspectives again with their files deleted, and
 * migrate makes backups where they are missing. Everything goes through one shared instance.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the layouts of the perspectives as files in LayoutPerspectiveData under the data
 * directory, named after the perspective: the docking layout in NAME, the bar layout in NAME.bar,
 * a picture of the window in NAME.jpg. The backup layouts (NAME.bak, NAME.bar.bak) hold a
 * perspective as it was created, so that it can be reset to that. A perspective without layout
 * files is shown in the docking managers' initial layout.
 */
public class LayoutStore {
	public static final String DIRECTORY = "LayoutPerspectiveData";

	/**
	 * These are all the files one perspective can own, and delete walks this list. Example: a
	 * handle named "Dev" owns Dev, Dev.bar, Dev.bak, Dev.bar.bak and Dev.jpg.
	 */
	private static final String[] SUFFIXES = {"", ".bar", ".bak", ".bar.bak", ".jpg"};

	private static final LayoutStore INSTANCE = new LayoutStore();

	public static LayoutStore getInstance() {
		return INSTANCE;
	}

	private LayoutStore() {
	}

	private File getDirectory() {
		return new File(AppPaths.getDataDirectory(), DIRECTORY);
	}

	/** The file of the perspective's docking layout. */
	public File getFile(ElementHandle handle) {
		return new File(getDirectory(), handle.getName());
	}

	private File getFile(ElementHandle handle, String suffix) {
		return new File(getDirectory(), handle.getName() + suffix);
	}

	/** The file's content as a stream, or null for a null handle or a missing file. */
	private InputStream open(ElementHandle handle, String suffix) {
		if (handle == null) {
			return null;
		}
		try {
			// The caller owns the returned stream and must close it.
			return new FileInputStream(getFile(handle, suffix));
		}
		catch (FileNotFoundException ex) {
			// A missing or unopenable file gives null instead of an exception, so a perspective
			// with no layout files reads as null.
			return null;
		}
	}

	public InputStream openDockingLayout(ElementHandle handle) {
		return open(handle, "");
	}

	public InputStream openBarLayout(ElementHandle handle) {
		return open(handle, ".bar");
	}

	public InputStream openBackupDockingLayout(ElementHandle handle) {
		return open(handle, ".bak");
	}

	public InputStream openBackupBarLayout(ElementHandle handle) {
		return open(handle, ".bar.bak");
	}

	/** Same as openDockingLayout. */
	public InputStream getDockingLayout(ElementHandle handle) {
		return openDockingLayout(handle);
	}

	/** Same as openBarLayout: the layout of the window's bars. */
	public InputStream getFrameLayout(ElementHandle handle) {
		return openBarLayout(handle);
	}

	/** The docking layout the perspective was created with (its backup). */
	public InputStream getDefaultLayout(ElementHandle handle) {
		return openBackupDockingLayout(handle);
	}

	/** Writes the current layouts of an existing perspective. */
	public void saveLayout(ElementHandle handle, byte[] dockingLayout, byte[] barLayout) throws IOException {
		write(dockingLayout, getFile(handle, ""));
		write(barLayout, getFile(handle, ".bar"));
	}

	/** Writes the layouts of a new perspective, as current and backup layouts, and its picture. */
	public void saveLayoutWithImage(ElementHandle handle, byte[] dockingLayout, byte[] barLayout, byte[] image) throws IOException {
		// The current layouts are written first, then the backups and the picture; an IOException
		// stops at the failing file, and the files before it stay written.
		saveLayout(handle, dockingLayout, barLayout);
		write(dockingLayout, getFile(handle, ".bak"));
		write(barLayout, getFile(handle, ".bar.bak"));
		write(image, getFile(handle, ".jpg"));
	}

	/** Writes the bytes into the file, making its folder if needed. */
	public void write(byte[] data, File file) throws IOException {
		// Creates the perspective directory when it is missing; the finally block closes the
		// stream even when the write fails.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		}
		finally {
			out.close();
		}
	}

	/**
	 * Makes the default perspectives anew, without layout files so that they show the initial
	 * layout: "Default" (MainFrame.DEFAULT_PERSPECTIVE_ID), which becomes the current perspective,
	 * and "Sleek" (MainFrame.COMMUNITY_PERSPECTIVE_ID), the one the ribbon mode uses.
	 */
	public void restoreDefaults() {
		UserSettings settings = AppContext2.getInstance().getSettings();
		getDirectory().mkdirs();
		ElementHandle handle = restoreDefault(settings, MainFrame.DEFAULT_PERSPECTIVE_ID, "Default");
		restoreDefault(settings, MainFrame.COMMUNITY_PERSPECTIVE_ID, "Sleek");
		// Only the "Default" handle becomes current; "Sleek" is added but not selected.
		settings.setCurrentPerspectiveId(handle.getId());
	}

	private ElementHandle restoreDefault(UserSettings settings, String id, String label) {
		ElementHandle handle = new ElementHandle();
		handle.setId(id);
		handle.setName(id);
		handle.setLabel(label);
		handle.setModifiable(false);
		// Deleting the files before registering the perspective makes it start with no layout
		// files, and therefore in the initial layout.
		delete(handle);
		settings.addPerspective(handle);
		// The index is the perspective count minus one, read after the handle has been added.
		handle.setIndex(settings.getPerspectiveCount() - 1);
		return handle;
	}

	/**
	 * Gives each perspective of the settings that has layout files but no backup layouts a backup
	 * of its present layout (made by older versions, which kept no backups), so that it can be
	 * reset to it.
	 */
	public void migrate(UserSettings settings) {
		for (ElementHandle handle : settings.getPerspectives()) {
			// A handle with no name is skipped, because joining a null name with a suffix gives
			// file names that start with "null".
			if (handle.getName() == null) {
				continue;
			}
			copyIfMissing(getFile(handle, ""), getFile(handle, ".bak"));
			copyIfMissing(getFile(handle, ".bar"), getFile(handle, ".bar.bak"));
		}
	}

	private void copyIfMissing(File from, File to) {
		// Copies only when the source is a regular file and the target does not exist yet, so an
		// existing backup is left as it is.
		if (from.isFile() && !to.exists()) {
			try {
				write(java.nio.file.Files.readAllBytes(from.toPath()), to);
			}
			catch (IOException e) {
				// A failed copy is logged rather than thrown, so migrate goes on with the
				// remaining perspectives.
				ErrorLogger.logException(e);
			}
		}
	}

	/** Deletes the perspective's layout files and picture. */
	public void delete(ElementHandle handle) {
		for (String suffix : SUFFIXES) {
			// File.delete returns false for a missing file; the result is ignored, so missing
			// files are simply passed over.
			getFile(handle, suffix).delete();
		}
	}

	/** Stores the perspective list with the user settings; the layout files are written at once. */
	public void save() {
		// Only the settings are saved here; this method writes no layout file.
		AppContext2.getInstance().getSettings().save();
	}
}
