/*
 * Builds one SizeAction for each fixed size from 8 to 28 as the items of a popup button. Every
 * action shares the panel's FontSizeModel: it is shown only when the given font tool can be shown,
 * and it is enabled only while the model's size differs from its own.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * The entries of a panel's font size tool: one per size, setting the size of the panel's font size
 * model (and so of all its text editors). The entries are shown together with the panel's font
 * tool.
 */
class FontSizeItems extends PopupButtonModel {
	private static final int[] SIZES = {8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28};

	FontSizeItems(ActionSet actions, FontSizeModel model) {
		// Here the action set's firstFontAction decides visibility; the other constructor uses the
		// editor actions' bold action instead.
		super(createItems(actions.firstFontAction, model));
	}

	FontSizeItems(EditorActions actions, FontSizeModel model) {
		super(createItems(actions.boldAction, model));
	}

	private static Object[] createItems(ToolAction fontTool, FontSizeModel model) {
		Object[] items = new Object[SIZES.length];
		for (int i = 0; i < SIZES.length; i++) {
			items[i] = new SizeAction(SIZES[i], fontTool, model);
		}
		return items;
	}

	private static class SizeAction extends ToolAction {
		private final int size;
		private final ToolAction fontTool;
		private final FontSizeModel model;

		SizeAction(int size, ToolAction fontTool, FontSizeModel model) {
			super(String.valueOf(size), null, String.valueOf(size));
			this.size = size;
			this.fontTool = fontTool;
			this.model = model;
		}

		@Override
		public boolean canShow() {
			return fontTool.canShow();
		}

		@Override
		public boolean canExecute() {
			// For example, with the model at 12 only the 12 entry is disabled, so the current size
			// cannot be chosen again.
			return model.getSize() != size;
		}

		@Override
		public boolean isEnabled() {
			return canExecute();
		}

		@Override
		public void actionPerformed(ActionEvent event) {
			// setSize notifies the model's listeners, which is how every editor of the panel gets
			// the new font.
			model.setSize(size);
		}
	}
}
