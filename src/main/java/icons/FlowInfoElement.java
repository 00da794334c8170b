package icons;

/**
 * A diagram view that shows the sub-level flow of a model element (the flow info box and its
 * links). Such a view decides itself which in-place editor an edit request opens on it.
 */
public interface FlowInfoElement {
	/**
	 * The editor that edits the view's text for the request, or null when the view's text is not
	 * edited in place.
	 */
	InlineEditor createEditor(EditRequest request, boolean x, boolean y);
}
