package icons;

/**
 * The ArchiMate require connector (type "ArchiMateRequire").
 */
public class ArchiMateRequireState extends AssociationConnection {
	public ArchiMateRequireState() {
		super("ArchiMateRequire");
	}
}
