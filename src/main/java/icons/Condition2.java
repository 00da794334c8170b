/*
 * Besides running sources, each node keeps bookkeeping for the template loader: subtemplate
 * conditions by name, the names already expanded, and numbers per condition; only the top node
 * keeps the checkers. A run starts at apply, which goes through handleSource to process. process
 * picks an overload by the runtime class of the source, testing the classes in a fixed order, so
 * the first match wins. Every hook left alone ends at forward, which either passes the source to
 * the children in order or, at a leaf, hands it to the sink.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A node of a report template, built by {@link TemplateLoader} from the template file. The
 * report hands a source (project, diagram, element, view, procedure step...) to the top node
 * through {@link #apply}; each node does its work with the source and passes the same source,
 * or sources it derives from it, on to its children. A node with no children delivers what
 * reaches it to the {@link FilterOutput}.
 * <p>
 * {@link #handleSource} sends a source to the hook for its type. The hooks of one type call
 * one another in a chain that ends in {@link #forward}, so a subclass overrides the one hook it
 * needs and every other source goes on to the children unchanged.
 */
public class Condition2 {

	/**
	 * Kept in insertion order; forward visits the children in this order.
	 */
	private final List<Condition2> children = new ArrayList<Condition2>();
	/**
	 * Set by addChild. Null marks the top of the tree, which getCheckers climbs to.
	 */
	private Condition2 parentCondition;
	/** Conditions registered under the name of the subtemplate they came from. */
	private final Map<String, List<Condition2>> named = new LinkedHashMap<String, List<Condition2>>();
	/** Names of the subtemplates expanded under this condition. */
	private final Set<String> included = new HashSet<String>();
	/** Numbers given to repeated includes, by condition. */
	private final Map<Condition2, Integer> numbers = new IdentityHashMap<Condition2, Integer>();
	/** The checkers of the template; kept by the top condition only (see {@link #getCheckers()}). */
	private ConditionCheckers checkers;

	// ---------------------------------------------------------------- tree

	/** Appends the condition as the last child. */
	public void addChild(Condition2 child) {
		// Setting the parent link here is what lets getCheckers reach the top from any descendant.
		child.parentCondition = this;
		children.add(child);
	}

	public List<Condition2> getChildren() {
		// A read-only view, so callers see later additions but cannot add children without going
		// through addChild.
		return Collections.unmodifiableList(children);
	}

	public Condition2 getParentCondition() {
		return parentCondition;
	}

	/**
	 * The condition checkers defined in the template this condition belongs to. They are kept by
	 * the top condition of the tree (the {@link TemplateInfo}), so every condition of one template
	 * finds the same checkers.
	 */
	public ConditionCheckers getCheckers() {
		// Walks up the parent links to the root; a grandchild, for example, climbs two steps.
		Condition2 top = this;
		while (top.parentCondition != null) {
			top = top.parentCondition;
		}
		// The set is created lazily on the root. Before a node is attached, the node is its own
		// root and keeps a separate set, so look up checkers only after the tree is built.
		if (top.checkers == null) {
			top.checkers = new ConditionCheckers();
		}
		return top.checkers;
	}

	/** Registers a top-level condition of the subtemplate called name. */
	public void addNamed(String name, Condition2 child) {
		// Each name maps to a list in registration order; a condition added twice under one name
		// appears twice.
		List<Condition2> list = named.get(name);
		if (list == null) {
			list = new ArrayList<Condition2>();
			named.put(name, list);
		}
		list.add(child);
	}

	/** The conditions registered under name, in the order they were added; never null. */
	public Condition2[] findAll(String name) {
		List<Condition2> list = named.get(name);
		// Builds a new array on each call, so callers can change it without touching the registry.
		return list == null ? new Condition2[0] : list.toArray(new Condition2[list.size()]);
	}

	public void markIncluded(String templateName) {
		included.add(templateName);
	}

	public boolean isIncluded(String templateName) {
		return included.contains(templateName);
	}

	/** The index the next child will get. */
	public int nextIndex() {
		return children.size();
	}

	/** Gives the condition a number; a later call for the same condition replaces it. */
	public void setNumber(Condition2 condition, Integer number) {
		// Keyed by identity, so two equal but distinct conditions keep separate numbers. A null
		// number is stored and reads back as null, just like a condition with no number.
		numbers.put(condition, number);
	}

	/** The number given to the condition, or null. */
	public Integer getNumber(Condition2 condition) {
		return numbers.get(condition);
	}

	// ---------------------------------------------------------------- running

	/**
	 * Writes this node for the element: a template condition runs for it as by {@link #apply};
	 * output nodes (paragraphs, tables, breaks) write themselves into the output.
	 */
	public void render(ExportContext out, Object element, ConditionContext context, FilterOutput output) {
		apply(out, element, context, output);
	}

	/** Runs this condition for the source. */
	public void apply(ExportContext out, Object source, ConditionContext context, FilterOutput output) {
		// apply and handleSource add nothing by default but are separate points to override;
		// ConditionChecker, for example, overrides apply to stop the run.
		handleSource(out, source, context, output);
	}

	/** Sends the source to the hook for its type. */
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		process(out, source, context, sink);
	}

	/**
	 * Sends the source to the hook for its type; a source of no known type goes to the
	 * children.
	 */
	protected void process(ExportContext out, Object value, ConditionContext context, FilterOutput sink) {
		// The order of the tests matters: an ElementWrapper is also a Presentation, and it reaches
		// applyToElement only because it is tested first. From there it still goes on to
		// handleView.
		if (value instanceof ElementRef) {
			// The cast picks the typed overload at compile time; without it this call would
			// recurse into this same method.
			process(out, (ElementRef) value, context, sink);
		}
		else if (value instanceof DiagramElement3) {
			process(out, (DiagramElement3) value, context, sink);
		}
		else if (value instanceof ElementWrapper) {
			applyToElement(out, (ElementWrapper) value, context, sink);
		}
		else if (value instanceof Presentation) {
			handleView(out, (Presentation) value, context, sink);
		}
		else if (value instanceof ComponentState) {
			applyToElement(out, (ComponentState) value, context, sink);
		}
		else if (value instanceof ViewItem) {
			applyToElement(out, (ViewItem) value, context, sink);
		}
		else if (value instanceof Project) {
			process(out, (Project) value, context, sink);
		}
		else if (value instanceof ExecutionNode) {
			renderElement(out, (ExecutionNode) value, context, sink);
		}
		else {
			// Anything else, including a null source, goes straight to the children or the sink.
			forward(out, value, context, sink);
		}
	}

	protected void process(ExportContext out, ElementRef element, ConditionContext context, FilterOutput sink) {
		forward(out, element, context, sink);
	}

	protected void process(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		// The DiagramElement3 chain runs process, handleModel, applyToDiagram,
		// applyToDiagramElement, renderMetaElement, then forward. Overriding one link drops the
		// links after it unless the override calls super.
		handleModel(out, element, context, sink);
	}

	protected void process(ExportContext out, Project project, ConditionContext context, FilterOutput sink) {
		// The Project chain runs process, applyToProject, then forward.
		applyToProject(out, project, context, sink);
	}

	protected void applyToProject(ExportContext out, Project project, ConditionContext context, FilterOutput sink) {
		forward(out, project, context, sink);
	}

	protected void handleModel(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		applyToDiagram(out, element, context, sink);
	}

	protected void applyToDiagram(ExportContext out, DiagramElement3 diagram, ConditionContext context, FilterOutput sink) {
		applyToDiagramElement(out, diagram, context, sink);
	}

	protected void applyToDiagramElement(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		renderMetaElement(out, element, context, sink);
	}

	protected void renderMetaElement(ExportContext out, DiagramElement3 element, ConditionContext context, FilterOutput sink) {
		forward(out, element, context, sink);
	}

	protected void handleView(ExportContext out, Presentation presentation, ConditionContext context, FilterOutput sink) {
		forward(out, presentation, context, sink);
	}

	protected void applyToElement(ExportContext out, ComponentState view, ConditionContext context, FilterOutput sink) {
		forward(out, view, context, sink);
	}

	protected void applyToElement(ExportContext out, ViewItem view, ConditionContext context, FilterOutput sink) {
		forward(out, view, context, sink);
	}

	/** A wrapped model element (e.g. a query result): handled as the presentation it is by default. */
	protected void applyToElement(ExportContext out, ElementWrapper element, ConditionContext context, FilterOutput sink) {
		// Because of this call, an override of handleView also sees wrapped elements, unless this
		// hook is overridden as well.
		handleView(out, element, context, sink);
	}

	protected void renderElement(ExportContext out, ExecutionNode element, ConditionContext context, FilterOutput sink) {
		forward(out, element, context, sink);
	}

	/**
	 * Passes the source on to every child in order; with no children, the source has passed
	 * the whole chain and goes to the output.
	 */
	protected void forward(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		// At a leaf with a null sink, the source is dropped without notice.
		if (children.isEmpty()) {
			if (sink != null) {
				sink.accept(source);
			}
			return;
		}
		for (Condition2 child : children) {
			// Every child gets the same source and sink, so a source can reach the sink once for
			// each leaf it passes through; a node with two leaf children delivers it twice.
			child.apply(out, source, context, sink);
		}
	}

	/** Same as {@link #forward}. */
	protected void processChildren(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		forward(out, source, context, sink);
	}

	/** Same as {@link #forward}. */
	protected void continueProcessing(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		forward(out, source, context, sink);
	}

	/** Same as {@link #forward}. */
	protected void renderContents(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		forward(out, source, context, sink);
	}

	/**
	 * The object a source stands for: the element of an {@link ElementRef}, the step of an
	 * {@link ExecutionNode}; any other source as it is.
	 */
	public static Object unwrap(Object source) {
		// Only these two wrappers are opened, and only one level deep; a null source comes back as
		// null.
		if (source instanceof ElementRef) {
			return ((ElementRef) source).element;
		}
		if (source instanceof ExecutionNode) {
			return ((ExecutionNode) source).metaModelElement;
		}
		return source;
	}
}
