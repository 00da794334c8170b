/*
 * Renders a sequence of elements either as a list or as one conditional block. renderArray narrows
 * a mixed array to a typed one when all items are of one kind, then drops the items the optional
 * filter excludes. In list mode each remaining item renders in turn, numbered when there is more
 * than one, with separators and a closing trailer. Otherwise the contents render once, depending
 * on whether any items remain.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

public class SequenceRenderer extends Condition2 {

	final void setNumbering(CommonAttributeHandler h) {
		this.numbering = h;
	}
	final void setSeparator(String separator) {
		this.separator = separator;
	}
	final void setTrailer(ContainedElementHandler trailer) {
		this.trailer = trailer;
	}
	final void setFilter(ChildElementHandler filter) {
		this.filter = filter;
	}
	  private ChildElementHandler filter = null;
	protected final void renderArray(Object[] elements, RenderInvoker invoker, ExportContext ctx, Object contextElement, ConditionContext context, FilterOutput output) {
		if (!(elements instanceof ExecutionNode[]) && !(elements instanceof DiagramElement3[])) {
			if (elements != null && elements.length > 0) {
				// An array whose items are all ExecutionNode or all DiagramElement3 is copied into
				// an array of that type, because later checks test the array's runtime type and a
				// cast would fail; [node, diagramElement] clears both flags and stays Object[],
				// skipping filtering and numbering.
				boolean executionTarget = true;
				boolean metaModelTarget = true;
				for (Object element : elements) {
					if (element instanceof ExecutionNode) {
						metaModelTarget = false;
					} else if (element instanceof DiagramElement3) {
						executionTarget = false;
					} else {
						executionTarget = metaModelTarget = false;
					}
				}
				if (executionTarget) {
					ExecutionNode[] array = new ExecutionNode[elements.length];
					System.arraycopy(elements, 0, array, 0, elements.length);
					elements = array;
				} else if (metaModelTarget) {
					DiagramElement3[] array = new DiagramElement3[elements.length];
					System.arraycopy(elements, 0, array, 0, elements.length);
					elements = array;
				}
			}
		}
		Object[] renderables = elements;
		if (elements instanceof ExecutionNode[]) {
			renderables = filterElements((ExecutionNode[]) elements, context);
		} else if (elements instanceof DiagramElement3[]) {
			renderables = filterElements((DiagramElement3[]) elements, context);
		}
		if (listMode) {
			if (renderables != null && renderables.length > 0) {
				int count = renderables.length;
				// A single item is never numbered.
				if (count > 1) {
					if (numbering != null) {
						if (renderables instanceof ExecutionNode[]) {
							if (contextElement instanceof ExecutionNode) {
								ExecutionNode parentElement = (ExecutionNode) contextElement;
								// With no configured attribute name under an ElementRelation or
								// FlowOfEventContainer parent, the handler itself is switched to
								// sequenceNumber, so the change stays for later renders.
								if (!numbering.hasAttributeName() && (parentElement.metaModelElement instanceof ElementRelation || parentElement.metaModelElement instanceof FlowOfEventContainer)) {
									numbering.setAttributeName("sequenceNumber");
								}
							}
							numbering.assignNumbers((ExecutionNode[]) renderables, context, invoker);
						} else if (renderables instanceof DiagramElement3[]) {
							numbering.assignDiagramNumbers((DiagramElement3[]) renderables);
						}
					}
				}
				boolean applySeparator = separator != null && separator.length() > 0;
				for (int i = 0; i < count; ++i) {
					Object item = renderables[i];
					// The separator goes between items only: items A, B and C with separator "/"
					// write A/B/C.
					if (applySeparator && i != 0) {
						TextFragment lineSep = new TextFragment();
						lineSep.setContent(separator);
						ctx.write(lineSep);
					}
					super.renderContents(ctx, item, context, output);
				}
				// The trailer follows the last item once, and only when at least one item survived
				// filtering.
				writeTrailer(ctx);
			}
		} else {
			boolean hasContent = renderables != null && renderables.length > 0;
			// Outside list mode the contents render once for the context element: with no filter
			// when any item remains, with a filter when the presence of items matches
			// expectContent, so false renders only for an empty sequence.
			if (hasContent == (filter == null ? true : filter.expectContent)) {
				super.renderContents(ctx, contextElement, context, output);
			}
		}
	}
	public SequenceRenderer(boolean listFlag) {
		listMode = listFlag;
	}
	private boolean listMode;

	  private CommonAttributeHandler numbering = null;

	  private String separator = null;

	  private ContainedElementHandler trailer = null;

	  private void writeTrailer(ExportContext ctx) {
		if (trailer != null) {
			trailer.writeTo(ctx);
		}
	}

	  private ExecutionNode[] filterElements(ExecutionNode[] elements, ConditionContext context) {
		// Without an enabled filter the same array is returned; when a filter applies, the kept
		// elements stay in their original order.
		if (filter == null || !filter.isFilterEnabled()) return elements;
		if (elements == null || elements.length == 0) return elements;
		Collection coll = new ArrayList();
		for (int i = 0; i < elements.length; ++i) {
			if (!filter.excludes(elements[i], context)) coll.add(elements[i]);
		}
		return (ExecutionNode[]) coll.toArray(new ExecutionNode[coll.size()]);
	}

	  private DiagramElement3[] filterElements(DiagramElement3[] elements, ConditionContext context) {
		if (filter == null || !filter.isFilterEnabled()) return elements;
		if (elements == null || elements.length == 0) return elements;
		Collection coll = new ArrayList();
		for (int i = 0; i < elements.length; ++i) {
			if (!filter.excludesDiagramElement(elements[i], context)) coll.add(elements[i]);
		}
		return (DiagramElement3[]) coll.toArray(new DiagramElement3[coll.size()]);
	}
}
