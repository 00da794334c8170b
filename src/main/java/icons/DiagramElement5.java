package icons;

/**
 * A diagram item that is placed at a location on its canvas; ordering and layout code reads
 * that location (its x and y).
 */
public interface DiagramElement5 {
	/** The placed item whose x and y give this item's location. */
	ColumnType getLocation();
}
