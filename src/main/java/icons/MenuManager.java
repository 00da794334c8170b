package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * The MenuHost under the names some menu configurators use.
 */
public class MenuManager extends MenuHost {
	private static final MenuManager instance = new MenuManager();

	public static MenuManager getInstance() {
		return instance;
	}

	public DefaultActionGroup findGroup(String id) {
		return getGroup(id);
	}

	public void insertAction(DefaultActionGroup group, AnAction action, Anchor anchor, String relativeToActionId) {
		insert(group, action, anchor, relativeToActionId);
	}
}
