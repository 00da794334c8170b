/*
 * Exposes one shared MenuHost under other method names and adds a lookup of the main menu bar;
 * findGroup and insertAction only delegate.
 */
package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * The MenuHost under the names some menu configurators use.
 */
public class MenuManager extends MenuHost {
	/**
	 * Created when the class loads; the implicit public constructor still allows other instances.
	 */
	private static final MenuManager instance = new MenuManager();

	public static MenuManager getInstance() {
		return instance;
	}

	/** The id of the host's main menu group. */
	public static final String MAIN_MENU = "MainMenu";

	/** The host's main menu bar; null when the host has registered no main menu. */
	public MenuBarModel getMenuBar() {
		DefaultActionGroup main = getGroup(MAIN_MENU);
		// A new MenuBarModel wraps the group on every call.
		return main != null ? new MenuBarModel(main) : null;
	}

	public DefaultActionGroup findGroup(String id) {
		return getGroup(id);
	}

	public void insertAction(DefaultActionGroup group, AnAction action, Anchor anchor, String relativeToActionId) {
		insert(group, action, anchor, relativeToActionId);
	}
}
