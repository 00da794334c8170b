package icons;

import java.awt.Component;

/** Makes the program's dialog windows. */
public class DialogFactory {
	public DialogFactory() {
	}

	/** A dialog over the parent's window (see DialogWrapper). */
	public DialogWrapper create(Component parent, boolean modal, int decorationStyle) {
		return DialogWrapper.create(parent, modal, decorationStyle);
	}
}
