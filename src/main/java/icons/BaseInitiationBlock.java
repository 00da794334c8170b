/*
 * accepts decides whether a source matches this block's kind. handleSource applies that test,
 * first to the given source and then to the fallback, before delegating to SourceHandlerBase.
 */
package icons;

/**
 * The starting node of a template written for one kind of source: a diagram, a model element or
 * a diagram element (shape). A source of that kind goes on to the children as it is; any other
 * source is replaced by the context's fallback when that is of the kind, and is dropped otherwise.
 */
public class BaseInitiationBlock extends SourceHandlerBase {

	public static final int DIAGRAM = 0;
	public static final int ELEMENT = 1;
	public static final int DIAGRAM_ELEMENT = 2;

	private final int kind;

	public BaseInitiationBlock(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	@Override
	public void handleSource(ExportContext exportContext, Object source, ConditionContext conditionContext, FilterOutput sink) {
		// Example: an ELEMENT block given a diagram tries the fallback instead. An ElementRef
		// fallback is handled in place of the diagram; any other fallback means nothing is passed
		// on.
		if (!accepts(source)) {
			source = conditionContext.getFallback();
			if (!accepts(source)) {
				return;
			}
		}
		super.handleSource(exportContext, source, conditionContext, sink);
	}

	/** Whether the source is of this block's kind. */
	public boolean accepts(Object source) {
		// Any kind other than 0 or 1, not only DIAGRAM_ELEMENT, falls through to the default
		// branch.
		switch (kind) {
			case DIAGRAM:
				return source instanceof DiagramElement3;
			case ELEMENT:
				// A Presentation counts only when it carries an element; the default branch checks
				// its component the same way.
				if (source instanceof Presentation) {
					return ((Presentation) source).element != null;
				}
				return source instanceof ElementRef || source instanceof ExecutionNode;
			default:
				if (source instanceof Presentation) {
					return ((Presentation) source).component != null;
				}
				return source instanceof ComponentState || source instanceof ViewItem;
		}
	}
}
