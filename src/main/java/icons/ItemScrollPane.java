/*
 * Scroll pane that keeps a link to its panel and installs an ItemViewport, which draws the ruled
 * lines behind the rows.
 */
package icons;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

class ItemScrollPane extends JScrollPane {
	
	final ConfirmationListPanel owner;
	
	ItemScrollPane(final ConfirmationListPanel owner, Component view) {
		super(view);
		this.owner = owner;
	}

	protected JViewport createViewport() {
		return new ItemViewport(this);
	}

}
