/*
 * Holds the two row styles of a sheet column and its emphasis flag. Both styles start as the
 * default body style.
 */
package icons;

/**
 * The format of a sheet column: the styles of its odd and even rows, and whether it is
 * emphasized (shown in bold).
 */
public class CellFormat {
	private CellStyle primaryStyle = CellStyle.getDefault();
	private CellStyle secondaryStyle = CellStyle.getDefault();
	private boolean emphasized;
	private int applied;

	public CellStyle getPrimaryStyle() {
		return primaryStyle;
	}

	public CellStyle getSecondaryStyle() {
		return secondaryStyle;
	}

	/** Takes the style as the primary style, then as the secondary one on the next call. */
	public void apply(CellStyle style) {
		// applied counts the calls. An even count sets the primary style and an odd count the
		// secondary one, so the third call replaces the primary style again.
		if (applied++ % 2 == 0) {
			primaryStyle = style;
		} else {
			secondaryStyle = style;
		}
	}

	public boolean isEmphasized() {
		return emphasized;
	}

	public void setEmphasized(boolean emphasized) {
		this.emphasized = emphasized;
	}
}
