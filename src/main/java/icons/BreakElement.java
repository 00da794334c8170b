/*
 * Renders as itself: render hands this element to out.push and ignores the element, context and
 * output it is given. Every instance prints the same text.
 */
package icons;

/**
 * A break in a generated document, such as the one between two consecutive tables: the part
 * that follows starts on a new line of its own.
 */
public class BreakElement extends Condition2 {

	/** Writes the break into the template's output. */
	@Override
	public void render(ExportContext out, Object element, ConditionContext context, FilterOutput output) {
		out.push(this);
	}

	@Override
	public String toString() {
		return "<br/>";
	}
}
