package icons;

/**
 * The ArchiMate specialization connector (type "ArchiMateSpecialization").
 */
public class ArchiMateSpecializationState extends AssociationConnection {
	public ArchiMateSpecializationState() {
		super("ArchiMateSpecialization");
	}
}
