/*
 * Reacts to a font change by deriving an italic hint font and a smaller label font. All three
 * fonts go to every row of the flow and extension editors, and then each editor is laid out again.
 */
package icons;

import java.awt.Font;

/**
 * Applies a new font size of the scenario panel's font size model to every row of its two flow
 * editors: the text in the new font, hints in its italic form, labels two points smaller.
 */
class ScenarioPanelListener implements FontChangeListener {
	final ScenarioPanel panel;
	final FontSizeModel fontSizeModel;

	ScenarioPanelListener(ScenarioPanel panel, FontSizeModel fontSizeModel) {
		this.panel = panel;
		this.fontSizeModel = fontSizeModel;
	}

	public void fontChanged(Font font, Font oldFont, Font baseFont) {
		Font hintFont = font.deriveFont(Font.ITALIC);
		// Two points smaller with a floor of 8: size 12 gives 10, and size 9 gives 8, not 7.
		Font smallFont = font.deriveFont((float)Math.max(8, font.getSize() - 2));
		EditablePanel[] editors = {panel.getFlowEditor(), panel.getExtensionEditor()};
		for (EditablePanel editor : editors) {
			for (ControlPanel row : editor.getControlGroup().getRows()) {
				row.applyFonts(font, hintFont, smallFont);
			}
			editor.relayout();
		}
	}
}
