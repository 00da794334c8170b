/*
 * Class figure with two stored settings, a flag and an int display option; each setter marks the
 * figure modified only on a change.
 */
package icons;

/**
 * The actor shape (type "Actor"): drawn as a stick figure, as a box, or as an image when the
 * shape supports one.
 */
public class ActorShape extends ClassFigure {
	/** Drawn as a stick figure. */
	public static final int DISPLAY_AS_ICON = 0;
	/** Drawn as a box with the name. */
	public static final int DISPLAY_AS_RECTANGLE = 1;
	/** Drawn as its image. */
	public static final int DISPLAY_AS_IMAGE = 2;

	private boolean supportDisplayImage;
	/**
	 * Defaults to the stick figure; the setter does not check that the value is one of the three
	 * constants.
	 */
	private int displayOption = DISPLAY_AS_ICON;

	public ActorShape() {
		super("Actor");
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

	/** How the actor is drawn: one of the DISPLAY_AS constants. */
	public int getDisplayOption() {
		return displayOption;
	}

	public void setDisplayOption(int displayOption) {
		// Because of the comparison, setting the current option, e.g. 1 over 1, leaves the figure
		// unmodified.
		if (this.displayOption != displayOption) {
			this.displayOption = displayOption;
			markModified();
		}
	}
}
