package icons;

/**
 * The association class connector (type "AssociationClass").
 */
public class AssociationClassState extends AssociationConnection {
	public AssociationClassState() {
		super("AssociationClass");
	}
}
