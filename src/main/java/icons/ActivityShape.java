/*
 * Class figure with one extra boolean flag, which is false until set.
 */
package icons;

/**
 * The activity shape (type "Activity"): may show an image in place of its drawn figure.
 */
public class ActivityShape extends ClassFigure {
	private boolean supportDisplayImage;

	public ActivityShape() {
		super("Activity");
	}

	public boolean isSupportDisplayImage() {
		return supportDisplayImage;
	}

	public void setSupportDisplayImage(boolean supportDisplayImage) {
		// The equality check keeps markModified from running when the flag is set to the value it
		// already has.
		if (this.supportDisplayImage != supportDisplayImage) {
			this.supportDisplayImage = supportDisplayImage;
			markModified();
		}
	}
}
