/*
 * Model element with a fixed model type whose title falls back to a shared default.
 */
package icons;

/**
 * The model element of a frame on a desktop wireframe ("WFDesktopFrame"), shown by
 * {@link FramePanel}: its title, read from the element's properties; never set, it reads as the
 * frame's default.
 */
public class FrameSource extends ModelElement {

	public static final String MODEL_TYPE = "WFDesktopFrame";

	public FrameSource() {
		setModelType(MODEL_TYPE);
	}

	public FrameSource(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getDefaultTitle() {
		String title = getModelPropertyAsString(FramePanel.titleKey);
		// Only a missing property (null) falls back to the default. A stored empty title is
		// returned as it is.
		return title != null ? title : FrameTitleModel.defaultTitle;
	}
}
