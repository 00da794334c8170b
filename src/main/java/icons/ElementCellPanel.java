/*
 * Fills in the three hooks ElementSection needs: the title pattern taken from PaletteSection, a
 * factory for ElementCell cells, and a typed array factory.
 */
package icons;

/** The InspectorPanel's third section: the other model elements of the browsed element. */
class ElementCellPanel extends ElementSection<ElementCell> {
	protected String getTitlePattern() {
		return PaletteSection.ELEMENTS_LABEL;
	}

	protected ElementCell createCell(DiagramElement element) {
		return new ElementCell(element);
	}

	protected ElementCell[] newArray(int size) {
		return new ElementCell[size];
	}
}
