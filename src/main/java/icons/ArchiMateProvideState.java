package icons;

/**
 * The ArchiMate provide connector (type "ArchiMateProvide").
 */
public class ArchiMateProvideState extends AssociationConnection {
	public ArchiMateProvideState() {
		super("ArchiMateProvide");
	}
}
