/*
 * Builds a titled popup action group whose entries come from a subclass. create asks createGroup
 * for the entries, then marks the group a popup and sets its text from getTitle and the mnemonic.
 * createGroup and buildGroup each hand off to the other, so a subclass must override at least one
 * of them or the two call each other without end.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * A popup group of tool actions with a title and mnemonic. Subclasses build the group's entries
 * in createGroup or buildGroup (the same step under two names).
 */
public abstract class ToolGroupBase {
	private final char mnemonic;

	protected ToolGroupBase(char mnemonic) {
		this.mnemonic = mnemonic;
	}

	protected abstract String getTitle();

	protected DefaultActionGroup createGroup(MenuHost host) {
		// A host that is not a MenuManager is replaced by the shared MenuManager instance.
		return buildGroup(host instanceof MenuManager ? (MenuManager) host : MenuManager.getInstance());
	}

	protected DefaultActionGroup buildGroup(MenuManager menuHost) {
		return createGroup(menuHost);
	}

	/**
	 * Builds the group as a popup titled with the title and its mnemonic.
	 */
	public DefaultActionGroup create(MenuHost host) {
		DefaultActionGroup group = createGroup(host);
		group.setPopup(true);
		group.getTemplatePresentation().setText(ToolbarAction.withMnemonic(getTitle(), mnemonic, true));
		return group;
	}

	public DefaultActionGroup createAction(MenuManager menuHost) {
		return create(menuHost);
	}
}
