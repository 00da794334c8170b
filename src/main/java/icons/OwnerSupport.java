package icons;

/**
 * What a node that owns other figures offers its owner helper: fitting itself around the owned
 * figures and showing its owner's name.
 */
public interface OwnerSupport {
	/** Fits the node around the figures. */
	void setBoundsFor(Figure[] children);

	/** Whether the node may show the name of its element's owner. */
	boolean canShowOwner();

	/** Shows, updates or removes the caption with the owner's name. */
	void refreshParentLabel();
}
