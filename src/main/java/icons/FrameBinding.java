package icons;

/**
 * What ties a project frame to the place that shows it (its dock or window); the frame only keeps
 * it for whoever placed it there.
 */
public interface FrameBinding {

	/** Title of the place (layout) that shows the frame. */
	String getTitle();
}
