/*
 * A combo entry carrying two flags, read through hasGridTypes and hasDiagramTypes; GridBuilder
 * adds one entry with each flag set.
 */
package app;

/**
 * A separator in a grid view's scope combo box: it cannot be chosen, and it marks where the
 * scopes that need diagrams (2, 3, 7) or that need model types shown on diagrams (4, 5, 8) go.
 */
class ComboSeparator {
	private final boolean gridTypes;
	private final boolean diagramTypes;

	ComboSeparator(boolean gridTypes, boolean diagramTypes) {
		this.gridTypes = gridTypes;
		this.diagramTypes = diagramTypes;
	}

	boolean hasGridTypes() {
		return gridTypes;
	}

	boolean hasDiagramTypes() {
		return diagramTypes;
	}

	public String toString() {
		// The scope combo's renderer passes non-Integer values through unchanged, so this text is
		// what shows for the entry.
		return "\u2014\u2014\u2014\u2014";
	}
}
