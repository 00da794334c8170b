/*
 * Declares what a diagram model offers: its project store, plus a palette, a tool lookup, a
 * refresh and item removal. The defaults fit a model without tools: an empty palette, no tool, a
 * refresh that does nothing, and a removal that only detaches the item. An implementation
 * overrides just the parts it supports.
 */
package icons;

/**
 * The model behind a diagram shown in a frame: it knows the project store its elements are kept
 * in, where the stored record of each element (its properties as JSON) is found by id.
 * {@link ProcessDiagram} is the model of a business process diagram.
 */
public interface DiagramModel {

	/** The project store the diagram's elements are kept in. */
	Transaction getProject();

	/** The palette of the model's tools; empty for a model without tools (a stored diagram). */
	default PaletteFolder getPalette() {
		return new PaletteFolder();
	}

	/**
	 * The tool that makes items of the model type on diagrams of the context key (see
	 * DiagramElement3.getContextKey); null when the model has none (a stored diagram has no tools).
	 */
	default ToolEntry findTool(String modelType, String contextKey) {
		return null;
	}

	/** Shows the model's diagram again after its items changed; a stored diagram shows nothing. */
	default void refresh() {
	}

	/** Removes the item from the model; the item lets go of its figure and owner. */
	default void removeItem(DiagramItem item) {
		item.detach();
	}
}
