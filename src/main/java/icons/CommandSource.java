/*
 * Declares how a component that shows a command has its text, description, icon, mnemonic and
 * enabled, selectable and selected state read and set; the mnemonic can be set either from a char
 * or from an int.
 */
package icons;

import javax.swing.Icon;

/**
 * A command as a menu item or button shows it: text, description, icon, mnemonic, enabled and
 * selected state.
 */
public interface CommandSource {
	void setText(String text);

	String getText();

	void setDescription(String description);

	String getDescription();

	void setIcon(Icon icon);

	Icon getIcon();

	void setMnemonicChar(char mnemonic);

	void setMnemonic(int mnemonic);

	int getMnemonic();

	void setEnabled(boolean enabled);

	boolean isEnabled();

	void setSelectable(boolean selectable);

	boolean isSelectable();

	void setSelected(boolean selected);

	boolean isSelected();
}
