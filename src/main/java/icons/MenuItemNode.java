/*
 * Reads a host action's template presentation text and splits it into display text and a mnemonic.
 * markerIndex finds the first '_' or '&' that has another character after it. getText drops that
 * marker, and getMnemonic returns the character that follows it. For an action group, getItems
 * turns the group's children into nodes through MenuNode.of, so nested menus become trees of
 * nodes.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;

/**
 * A menu or menu item of the host's menu model: its text (with the mnemonic marker, '_' or '&',
 * taken out), its mnemonic, and for a menu the entries under it.
 */
public class MenuItemNode extends MenuNode {

	public MenuItemNode(AnAction action) {
		super(action);
	}

	private String rawText() {
		String text = getAction().getTemplatePresentation().getText();
		return text != null ? text : "";
	}

	private int markerIndex() {
		String text = rawText();
		// The loop stops one character short of the end, so a trailing marker, as in "Save_",
		// stays in the text and gives no mnemonic.
		for (int i = 0; i < text.length() - 1; i++) {
			char c = text.charAt(i);
			if (c == '_' || c == '&') {
				return i;
			}
		}
		return -1;
	}

	/** The text as shown, without the mnemonic marker. */
	public String getText() {
		String text = rawText();
		int marker = markerIndex();
		// E.g. "E_xit" gives marker 1, so the text is "E" + "xit" = "Exit" and the mnemonic is
		// 'x'.
		return marker < 0 ? text : text.substring(0, marker) + text.substring(marker + 1);
	}

	/** The character after the mnemonic marker; 0 when the text has none. */
	public char getMnemonic() {
		int marker = markerIndex();
		return marker < 0 ? '\0' : rawText().charAt(marker + 1);
	}

	/** The host's texts are shown as they are; they are not looked up in the messages. */
	public boolean isTranslatable() {
		return false;
	}

	/** The entries of a menu; null for a plain item. */
	public MenuNode[] getItems() {
		if (!(getAction() instanceof ActionGroup)) {
			return null;
		}
		AnAction[] children = ((ActionGroup) getAction()).getChildren(null);
		if (children == null) {
			return new MenuNode[0];
		}
		MenuNode[] nodes = new MenuNode[children.length];
		for (int i = 0; i < children.length; i++) {
			nodes[i] = MenuNode.of(children[i]);
		}
		return nodes;
	}
}
