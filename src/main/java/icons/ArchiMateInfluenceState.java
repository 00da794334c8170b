package icons;

/**
 * The ArchiMate influence connector (type "ArchiMateInfluence").
 */
public class ArchiMateInfluenceState extends AssociationConnection {

	public ArchiMateInfluenceState() {
		super("ArchiMateInfluence");
	}
}
