package icons;

/**
 * The ArchiMate realization connector (type "ArchiMateRealization").
 */
public class ArchiMateRealizationState extends AssociationConnection {
	public ArchiMateRealizationState() {
		super("ArchiMateRealization");
	}
}
