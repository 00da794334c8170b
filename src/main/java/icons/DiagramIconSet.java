package icons;

/**
 * A set of image paths for one kind of diagram. The paths are resource paths under
 * {@link #DIAGRAM_ICON_ROOT}, loaded through the icon loader.
 */
public interface DiagramIconSet {
	/** The folder all diagram image sets live in. */
	String DIAGRAM_ICON_ROOT = "icons/VPUML/diagram/";
}
