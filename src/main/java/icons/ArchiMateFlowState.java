package icons;

/**
 * The ArchiMate flow connector (type "ArchiMateFlow").
 */
public class ArchiMateFlowState extends AssociationConnection {
	public ArchiMateFlowState() {
		super("ArchiMateFlow");
	}
}
