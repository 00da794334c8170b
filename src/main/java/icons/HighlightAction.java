/*
 * Toolbar action labelled with the translated "Highlight" text and the toolbar's highlight icon.
 * Performing it asks the owning toolbar to show its colour chooser and passes the event on.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Toolbar action that opens the highlight colour chooser. */
class HighlightAction extends AbstractAction {
	private final TextToolBar owner;

	HighlightAction(TextToolBar owner) {
		super(Messages.getInstance().translate("Highlight"), TextToolBar.ICON_HIGHLIGHT);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.showHighlightChooser(e);
	}
}
