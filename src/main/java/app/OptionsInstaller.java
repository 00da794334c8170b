/*
 * Sets the table's row height from the options once at install, and again, followed by a view
 * refresh, on each change to the options.
 */
package app;

import icons.ViewOptions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Applies a grid view's display options to its table: compact rows, and a reload when an option
 * changes.
 */
final class OptionsInstaller {
	private OptionsInstaller() {
	}

	static void install(final GridPanel panel, final TableAdapter table, final ViewOptions options) {
		if (options == null) {
			// Without options the table keeps its row height and no listener is added.
			return;
		}
		apply(table, options);
		options.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				apply(table, options);
				panel.refreshTable();
			}
		});
	}

	private static void apply(TableAdapter table, ViewOptions options) {
		// Row height in pixels: 18 when compact, else 22.
		table.setRowHeight(options.isCompact() ? 18 : 22);
	}
}
