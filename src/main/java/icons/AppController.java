/*
 * Menu commands of the application, reached through one shared instance; each checks its input,
 * reports a missing project file or bookmarked element in a message dialog, and otherwise hands
 * the work to Application or ApplicationController.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * Runs the application's commands from menus: opening a recent project or a bookmark, and
 * bringing the windows up to date.
 */
public class AppController {
	private static final AppController instance = new AppController();

	public static AppController getInstance() {
		return instance;
	}

	/** Opens the recent project at the path; a file that is gone is reported. */
	public void openRecentProject(String path) {
		if (path == null) {
			return;
		}
		// isFile is false for a folder as well as for a path that is gone, so both are reported as
		// not found.
		if (!new File(path).isFile()) {
			Dialogs.showMessage(null, Messages.getInstance().translate("Project file {0} not found.", path));
			return;
		}
		Application.getInstance().openProject(path);
	}

	/** Selects the element the bookmark marks; a bookmark whose element is gone is reported. */
	public void openBookmark(BookmarkElement bookmark, Component parent) {
		// A null bookmark is treated like one whose element is gone.
		ModelElement2 element = bookmark == null ? null : bookmark.getBookmarkedElement();
		if (element == null) {
			Dialogs.showMessage(parent, Messages.getInstance().translate("The bookmarked element no longer exists."));
			return;
		}
		ApplicationController.getInstance().select(element);
	}

	/** Brings the menus and the state of the windows up to date. */
	public static void update() {
		ApplicationController.getInstance().updateMenus();
		ApplicationController.getInstance().refreshState();
	}
}
