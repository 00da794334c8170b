package icons;

/**
 * The ArchiMate network connector (type "ArchiMateNetwork"), with its display options.
 */
public class ArchiMateNetworkState extends AssociationConnection {
	private int showOption;

	public ArchiMateNetworkState() {
		super("ArchiMateNetwork");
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
