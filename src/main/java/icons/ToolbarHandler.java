/*
 * Searches the use case panel's list for a name match and selects it.
 */
package icons;

import java.util.Locale;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * What the tool bar of the use case panel does for the panel: finding a listed use case by name.
 */
class ToolbarHandler {

	final UseCasePanel panel;

	ToolbarHandler(UseCasePanel panel) {
		this.panel = panel;
	}

	/**
	 * Selects the first listed use case whose name contains the text (ignoring case) and scrolls
	 * it into view, leaving the focus where it is; false when none does. An empty text finds
	 * nothing.
	 */
	boolean find(String text) {
		if (text == null || text.trim().length() == 0) {
			return false;
		}
		// The text is trimmed and lowercased once, so " log" finds "Login"; names are lowercased
		// the same way with the root locale.
		String wanted = text.trim().toLowerCase(Locale.ROOT);
		JList list = panel.getUseCaseList();
		ListModel model = list.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			Object item = model.getElementAt(i);
			// Entries that are not UseCaseListItem, and use cases with no nickname, are skipped;
			// the first match in list order wins.
			if (item instanceof UseCaseListItem) {
				UseCase useCase = ((UseCaseListItem) item).getUseCase();
				String name = useCase.getNickname();
				if (name != null && name.toLowerCase(Locale.ROOT).contains(wanted)) {
					list.setSelectedIndex(i);
					list.ensureIndexIsVisible(i);
					return true;
				}
			}
		}
		return false;
	}
}
