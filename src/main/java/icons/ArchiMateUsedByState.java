package icons;

/**
 * The ArchiMate used by connector (type "ArchiMateUsedBy").
 */
public class ArchiMateUsedByState extends AssociationConnection {
	public ArchiMateUsedByState() {
		super("ArchiMateUsedBy");
	}
}
