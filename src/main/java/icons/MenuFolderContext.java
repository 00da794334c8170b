/*
 * Creates and fills menu folders under the configuration root's Menu folder. getFolder finds or
 * creates "Menu/<name>" and wraps it as a DataFolder, and createFolder also stamps a position
 * attribute on it. addEntries then writes one InstanceDataObject per entry into such a folder and
 * stamps each file's position, so entries are ordered by that attribute. findFolder only looks up
 * and never creates. An I/O failure while making a folder becomes an IllegalStateException, while
 * failures for a single entry or attribute are only logged so that the remaining entries still go
 * in.
 */
package icons;

import java.io.IOException;

import javax.swing.JSeparator;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.InstanceDataObject;

/**
 * The IDE's main menu as folders of its configuration file system ("Menu/Edit", "Menu/Tools"...):
 * contributions find or make a menu folder and add their actions and separators to it as
 * instance files, ordered by their position attribute.
 */
public class MenuFolderContext {
	private static final String MENU = "Menu";
	private static final String POSITION = "position";

	/**
	 * The menu folder of that name, made when it does not exist yet.
	 */
	public DataFolder getFolder(String name) {
		try {
			// FileUtil.createFolder also makes any missing folders along the path, so a nested
			// name such as "Edit/Sub" works too.
			return DataFolder.findFolder(FileUtil.createFolder(FileUtil.getConfigRoot(), MENU + "/" + name));
		} catch (IOException e) {
			throw new IllegalStateException("cannot make menu folder " + name, e);
		}
	}

	public DataFolder getMenuFolder(String name) {
		return getFolder(name);
	}

	/**
	 * A menu of its own at the given position of the main menu.
	 */
	public DataFolder createFolder(String name, int position) {
		DataFolder folder = getFolder(name);
		setPosition(folder.getPrimaryFile(), position);
		return folder;
	}

	/**
	 * The menu folder of that name, or null when there is none.
	 */
	public DataFolder findFolder(String name) {
		FileObject file = FileUtil.getConfigFile(MENU + "/" + name);
		// A plain file that has the menu's name counts as no menu.
		return file != null && file.isFolder() ? DataFolder.findFolder(file) : null;
	}

	/**
	 * Adds the entries to the folder: an instance file of each action class, or a separator, at
	 * the entry's position (or its index in the list when it has none). Each entry keeps its file
	 * so it can be removed.
	 */
	public void addEntries(DataFolder folder, MenuEntryList entries) {
		MenuEntry[] all = entries.getEntries();
		// A null array adds nothing.
		if (all == null) {
			return;
		}
		for (int i = 0; i < all.length; i++) {
			MenuEntry entry = all[i];
			try {
				InstanceDataObject instance;
				if (entry.isSeparator()) {
					// The name joins the position and the list index, so two separators at the
					// same position still get distinct files; e.g. position 3 at index 5 gives
					// "Separator3_5".
					instance = InstanceDataObject.create(folder, "Separator" + entry.getPosition() + "_" + i, JSeparator.class);
				} else {
					instance = InstanceDataObject.create(folder, null, entry.getActionClass());
				}
				// an entry without a position keeps its place in the list
				setPosition(instance.getPrimaryFile(), entry.getPosition() >= 0 ? entry.getPosition() : i);
				entry.setDataObject(instance);
			} catch (IOException e) {
				// A failed entry is logged and skipped: setDataObject is not called for it, and
				// the loop carries on with the next entry.
				ErrorLogger.log(e);
			}
		}
	}

	public void populate(DataFolder folder, MenuEntryList entries) {
		addEntries(folder, entries);
	}

	public void attach(DataFolder folder, MenuEntryList entries) {
		addEntries(folder, entries);
	}

	/**
	 * Failures are only logged, so a file can be left without a position attribute.
	 */
	private static void setPosition(FileObject file, int position) {
		try {
			file.setAttribute(POSITION, Integer.valueOf(position));
		} catch (IOException e) {
			ErrorLogger.log(e);
		}
	}
}
