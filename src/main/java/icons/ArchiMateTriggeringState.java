package icons;

/**
 * The ArchiMate triggering connector (type "ArchiMateTriggering").
 */
public class ArchiMateTriggeringState extends AssociationConnection {
	public ArchiMateTriggeringState() {
		super("ArchiMateTriggering");
	}
}
