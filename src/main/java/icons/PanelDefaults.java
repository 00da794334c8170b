/*
 * Adds only the cell insets to the inherited borders; its private constructor means it is used
 * only through its constants.
 */
package icons;

import java.awt.Insets;

/**
 * Layout defaults of the story editors' form panels: the panel border of {@link UIBorders} and the
 * space around each form cell.
 */
public class PanelDefaults extends UIBorders {

	/** The space around a cell of a form's grid bag layout. */
	public static final Insets CELL_INSETS = new Insets(2, 2, 2, 2);

	private PanelDefaults() {
	}
}
