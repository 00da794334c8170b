/*
 * Holds one replaceable DiagramBinding; setBinding accepts any value, null included, and notifies
 * no one.
 */
package icons;

/** The model of a {@link FrameHeader}: the diagram binding the docked frame shows. */
public class HeaderBinding {
	private DiagramBinding binding;

	public HeaderBinding(DiagramBinding binding) {
		this.binding = binding;
	}

	public DiagramBinding getBinding() {
		return binding;
	}

	public void setBinding(DiagramBinding binding) {
		this.binding = binding;
	}
}
