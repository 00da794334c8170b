package icons;

/**
 * A view whose colors and fonts come from the style of the node it shows (see PaintUtils).
 */
public interface StyledView {
	/** The node shown, or null before one is set. */
	ComponentNode getModel();
}
