/*
 * Adds an image-display flag to the SendSignalAction class figure, and marks the figure modified
 * only when the flag really changes value.
 */
package icons;

/**
 * The send signal action shape (type "SendSignalAction"), with its display options.
 */
public class SendSignalActionShape extends ClassFigure {
	private boolean supportDisplayImage;

	public SendSignalActionShape() {
		super("SendSignalAction");
	}

	public boolean isSupportDisplayImage() {
		return supportDisplayImage;
	}

	public void setSupportDisplayImage(boolean supportDisplayImage) {
		// Skipping equal values keeps a repeated set from marking the figure modified.
		if (this.supportDisplayImage != supportDisplayImage) {
			this.supportDisplayImage = supportDisplayImage;
			markModified();
		}
	}
}
