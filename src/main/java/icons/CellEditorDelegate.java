/*
 * Commits the editor's check box state to the browser when editing stops, unless the editor's
 * suppressStop flag is set.
 */
package icons;

import javax.swing.DefaultCellEditor;

class CellEditorDelegate extends BrowserCellEditor.DelegateBase {
	final BrowserTree browser;
	final BrowserCellEditor renderer;
	
	CellEditorDelegate(final BrowserCellEditor renderer, final BrowserTree browser) {
		renderer.super();
		this.renderer = renderer;
		this.browser = browser;
	}

	@Override
	public boolean stopCellEditing() {
		if (!renderer.suppressStop) {
			// value is the user object that getTreeCellEditorComponent stored.
			renderer.browser.applyEdit(value, renderer.checkBox.isSelected(), true);
		}
		return super.stopCellEditing();
	}
}
