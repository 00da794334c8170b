/*
 * Routes every report source into one family of export overloads. Project and diagram sources keep
 * their own types; element-like sources are wrapped in PropertyTarget. Subclasses override an
 * export overload to work out the value with setValue (and setHtml), then call writeValue or
 * setProperty. The value and HTML flag are instance fields shared between those calls, and
 * writeValue decides whether and how the value reaches the output. Without an override, element
 * targets go on through the parent condition unchanged, and project and diagram sources write
 * whatever value is currently held.
 */
package icons;

/**
 * A report template condition that writes one value for the source it gets: a property of a
 * project, a diagram or an element. Subclasses work out the value (setValue, and setHtml when
 * it is HTML) and the base writes it to the export output.
 */
public abstract class ElementHandlerBase extends Condition2 {

	/**
	 * Not cleared after writing, so it stays in place until setValue replaces it.
	 */
	private String value;
	/**
	 * Also not reset by writeValue; it stays on until setHtml(false) is called.
	 */
	private boolean html;

	protected String getValue() {
		return value;
	}

	protected void setValue(String value) {
		this.value = value;
	}

	/** Whether the value is already HTML, so it is written without escaping. */
	protected boolean isHtml() {
		return html;
	}

	protected void setHtml(boolean html) {
		this.html = html;
	}

	/** Whether an empty value is still written. */
	protected boolean isAlwaysVisible() {
		// By default an empty or null value writes nothing; override to return true to write an
		// empty entry anyway.
		return false;
	}

	/** Whether the value carries markup of its own, so it is written as it is. */
	protected boolean isMarkup() {
		return false;
	}

	// ---------------------------------------------------------------- sources

	@Override
	protected void applyToProject(ExportContext out, Project project, ConditionContext context, FilterOutput sink) {
		renderProject(out, project, context, sink);
	}

	/**
	 * A separate step after applyToProject, so subclasses can override project handling here
	 * without replacing the hook itself.
	 */
	protected void renderProject(ExportContext out, Project project, ConditionContext context, FilterOutput sink) {
		export(out, project, context, sink);
	}

	@Override
	protected void renderMetaElement(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		export(out, element, context, sink);
	}

	@Override
	protected void process(ExportContext out, ElementRef element, ConditionContext context, FilterOutput sink) {
		// Model elements, shapes, wrappers and execution nodes are all wrapped in PropertyTarget,
		// so one export overload serves them all.
		export(out, PropertyTarget.of(element), context, sink);
	}

	@Override
	protected void applyToElement(ExportContext out, ComponentState view, ConditionContext context, FilterOutput sink) {
		export(out, PropertyTarget.of(view), context, sink);
	}

	@Override
	protected void applyToElement(ExportContext out, ElementWrapper element, ConditionContext context, FilterOutput sink) {
		export(out, PropertyTarget.of(element), context, sink);
	}

	@Override
	protected void renderElement(ExportContext out, ExecutionNode element, ConditionContext context, FilterOutput sink) {
		export(out, PropertyTarget.of(element), context, sink);
	}

	/**
	 * Works out the value for a model element or shape and writes it; by default the source goes
	 * on as a condition without a value of its own passes it.
	 */
	protected void export(ExportContext out, PropertyTarget target, ConditionContext context, FilterOutput sink) {
		// Only an ElementWrapper has a parent hook to hand back to; any other wrapped source goes
		// on through forward.
		if (target.source instanceof ElementWrapper) {
			super.applyToElement(out, (ElementWrapper) target.source, context, sink);
		}
		else {
			forward(out, target.source, context, sink);
		}
	}

	/** Writes the value worked out for the model element or shape. */
	protected void export(ExportContext out, PropertyTarget target, ConditionContext context) {
		writeValue(out);
	}

	/** Works out the value for the project and writes it; by default the value as it stands. */
	protected void export(ExportContext out, Project project, ConditionContext context, FilterOutput sink) {
		// The sink is dropped here: the project's value is written straight to out.
		export(out, project, context);
	}

	/** Works out the value for the diagram and writes it; by default the value as it stands. */
	protected void export(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		// As for projects, the diagram's value goes to out without using the sink.
		export(out, element, context);
	}

	/** Writes the value worked out for the project. */
	protected void export(ExportContext out, Project project, ConditionContext context) {
		writeValue(out);
	}

	/** Writes the value worked out for the diagram. */
	protected void export(ExportContext out, DiagramElement3 element, ConditionContext context) {
		writeValue(out);
	}

	/** Sets the value and writes it. */
	protected void setProperty(ExportContext out, String value, ConditionContext context) {
		// Storing the value first means a later writeValue call without a new value writes this
		// same text again.
		setValue(value);
		writeValue(out);
	}

	/**
	 * Writes the value to the output: as it is when it is HTML or markup, else escaped. An empty
	 * value is written only when the handler is always visible.
	 */
	protected void writeValue(ExportContext out) {
		// Null counts as empty. Example: value null with isAlwaysVisible false returns without
		// writing; value "a<b" with html false and no markup is written through out.toHtml.
		String v = value == null ? "" : value;
		if (v.length() == 0 && !isAlwaysVisible()) {
			return;
		}
		// Either flag skips the conversion, so a subclass that sets the HTML flag must supply text
		// that is already in the output's form.
		out.write(html || isMarkup() ? v : out.toHtml(v, false));
	}
}
