/*
 * Wraps a BaseEditPart and records the two ends of its link. The element and the canvas are read
 * live from the wrapped part on each call. The ends are stored here and filled either by attach or
 * by the setters.
 */
package icons;

/**
 * The ends of a link edit part: the part the link starts at and the part it ends at, with the
 * link's model element and canvas.
 */
public class ExtendPolicy {

	private final BaseEditPart part;
	/**
	 * Both ends start null until they are attached or set.
	 */
	private EditPart sourcePart;
	private EditPart targetPart;

	public ExtendPolicy(BaseEditPart part) {
		this.part = part;
	}

	/** The link's model element, or null before it is created. */
	public ModelElement2 getElement() {
		return part.getModelElement();
	}

	public EditPart getSourcePart() {
		return sourcePart;
	}

	public void setSourcePart(EditPart sourcePart) {
		this.sourcePart = sourcePart;
	}

	public EditPart getTargetPart() {
		return targetPart;
	}

	public void setTargetPart(EditPart targetPart) {
		this.targetPart = targetPart;
	}

	/** Attaches the part to the first free end: the source, else the target. */
	public void attach(EditPart end) {
		// The first call fills the source and every later call overwrites the target: attaching A,
		// then B, then C leaves A as the source and C as the target.
		if (sourcePart == null) {
			sourcePart = end;
		} else {
			targetPart = end;
		}
	}

	public Canvas getCanvas() {
		return part.getCanvas();
	}
}
