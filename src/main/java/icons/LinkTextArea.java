/*
 * Keeps a TextLinkModel bound to whichever document the area currently has.
 */
package icons;

import javax.swing.JTextArea;

/**
 * A text area whose text holds links (see {@link ModelLinkToken}); its link model finds the links
 * in a selection.
 */
public class LinkTextArea extends JTextArea {
	private TextLinkModel linkModel;

	public LinkTextArea() {
		linkModel = new TextLinkModel(getDocument());
		// Without this listener, replacing the document would leave the link model reading the old
		// one.
		addPropertyChangeListener("document", e -> linkModel = new TextLinkModel(getDocument()));
	}

	public TextLinkModel getLinkModel() {
		return linkModel;
	}
}
