/*
 * A bounds tracker that applies the bounds it computes to the browser editor's shared panel.
 */
package icons;

import java.awt.Rectangle;

class EditorBoundsUpdater extends ComponentBoundsTracker {
	final BrowserCellEditor editor;
	
	EditorBoundsUpdater(BrowserCellEditor editor) {
		super();
		this.editor = editor;
	}
	
	@Override
	protected void applyBounds(Rectangle bounds) {
		this.editor.panel.setBounds(bounds);
	}
}
