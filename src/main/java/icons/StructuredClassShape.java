/*
 * A ClassFigure of type StructuredClass with one extra option, supportDisplayImage, which starts
 * false.
 */
package icons;

/**
 * The structured class shape (type "StructuredClass"), with its display options.
 */
public class StructuredClassShape extends ClassFigure {
	private boolean supportDisplayImage;

	public StructuredClassShape() {
		super("StructuredClass");
	}

	public boolean isSupportDisplayImage() {
		return supportDisplayImage;
	}

	public void setSupportDisplayImage(boolean supportDisplayImage) {
		// Marks the figure modified only on a real change, so setting the same value again leaves
		// it unmarked.
		if (this.supportDisplayImage != supportDisplayImage) {
			this.supportDisplayImage = supportDisplayImage;
			markModified();
		}
	}
}
