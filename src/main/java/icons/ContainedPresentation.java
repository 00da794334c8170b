package icons;

/**
 * A presentation shown inside another one (its owner), e.g. a member inside its classifier.
 */
public interface ContainedPresentation extends ColumnType {
	/** The presentation that holds this one, or null. */
	ColumnType getOwnerPresentation();
}
