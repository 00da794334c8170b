/*
 * Holds three display options of a state shape on top of ClassFigure. Each setter calls
 * markModified only when the value really changes, so reapplying the same value leaves the shape
 * unmodified.
 */
package icons;

/**
 * The state shape (type "State2"), with its display options: whether it can show an image, how
 * its regions are laid out (orientation) and whether region names are shown.
 */
public class State2Shape extends ClassFigure {
	private boolean supportDisplayImage;
	private int regionOrientation;
	private int showRegionName;

	public State2Shape() {
		this("State2");
	}

	/**
	 * Lets subclasses pass their own shape type instead of "State2".
	 */
	protected State2Shape(String shapeType) {
		super(shapeType);
	}

	public boolean isSupportDisplayImage() {
		return supportDisplayImage;
	}

	public void setSupportDisplayImage(boolean supportDisplayImage) {
		if (this.supportDisplayImage != supportDisplayImage) {
			this.supportDisplayImage = supportDisplayImage;
			markModified();
		}
	}

	/** How the regions are stacked: 0 one above the other, 1 side by side. */
	public int getRegionOrientation() {
		return regionOrientation;
	}

	public void setRegionOrientation(int regionOrientation) {
		// Any int is stored; values outside the documented 0 and 1 are not rejected.
		if (this.regionOrientation != regionOrientation) {
			this.regionOrientation = regionOrientation;
			markModified();
		}
	}

	/** Whether region names are shown: 0 as the diagram says, 1 shown, 2 hidden. */
	public int getShowRegionName() {
		return showRegionName;
	}

	public void setShowRegionName(int showRegionName) {
		// Any int is stored here as well; values other than 0, 1 and 2 are not rejected.
		if (this.showRegionName != showRegionName) {
			this.showRegionName = showRegionName;
			markModified();
		}
	}
}
