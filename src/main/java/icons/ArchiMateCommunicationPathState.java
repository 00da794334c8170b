/*
 * Gives AssociationConnection its fixed connector type string and adds an int show option,
 * initially 0, whose setter marks the connector modified only when the value changes.
 */
package icons;

/**
 * The ArchiMate communication path connector (type "ArchiMateCommunicationPath"), with its display options.
 */
public class ArchiMateCommunicationPathState extends AssociationConnection {
	private int showOption;

	public ArchiMateCommunicationPathState() {
		super("ArchiMateCommunicationPath");
	}

	public int getShowOption() {
		return showOption;
	}

	public void setShowOption(int showOption) {
		if (this.showOption != showOption) {
			this.showOption = showOption;
			markModified();
		}
	}
}
