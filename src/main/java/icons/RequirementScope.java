/*
 * build picks a requirement lookup from the kind of data and asks resolve what the property names.
 * It then either runs the child item types on the found value through handlers from
 * DocumentHandlerFactory, or writes the value into the container. The ResolverState flag says
 * whether anything was found. When loops sit under the property nothing runs unless the flag is
 * set, while a plain value is still written, as null, when it is not.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.property.IModelProperty;

/**
 * Writes a property of a report template (a PropertySpec) for the element or diagram it is
 * applied to. A property with element loops under it hands them what it read (the property,
 * or the element or diagram for a special kind) to list; otherwise its value is written: as a
 * name and a value cell in a two-column table, as one cell in a table row, or as a label.
 * <p>
 * The requirement scope: an element listed under a requirement (a tagged value container linked
 * to its requirement by the loop that listed it) that lacks a property reads it from the
 * requirement; a requirement is its own scope.
 */
public class RequirementScope extends BaseTreeBuilder {

	/** The kinds read from the element or diagram itself by the loops under the property. */
	private static final String[] SPECIAL_KINDS = { "_constraints", "operands", "references", "comments", "viewpoint" };

	public void build(ItemType itemType, Object target, Object data, ActionContext context) {
		PropertySpec spec = (PropertySpec) itemType;
		ItemContainer container = (ItemContainer) target;
		// Stays null for any other data, which turns off the requirement fallback in resolve.
		RequirementLookup lookup = null;
		if (data instanceof IRequirement) {
			lookup = new FixedRequirementLookup(this, context, (IRequirement) data);
		} else if (data instanceof ITaggedValueContainer) {
			lookup = new ElementRequirementLookup(this, context);
		}
		ItemType[] children = spec.getChildItems();
		// Child item types mean the property drives loops, so resolve keeps the property object
		// rather than its value.
		ResolverState state = resolve(spec, data, lookup, children != null);
		if (children != null) {
			// When nothing is found, the loops under the property produce nothing at all.
			if (state.isFlag()) {
				for (ItemType child : children) {
					PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(child);
					// Item types that have no handler are skipped.
					if (handler != null) {
						handler.handle(child, container, state.getValue(), context);
					}
				}
			}
		} else {
			// A value that was not found is passed as null, so table layouts still get their
			// cells.
			writeValue(spec, container, state.isFlag() ? state.getValue() : null, context);
		}
	}

	/**
	 * Reads the property. For loops, a special kind gives the element or diagram itself and any
	 * other kind the element's property; for a value, the property's value (a diagram's name,
	 * type or documentation). The flag tells whether anything was found.
	 */
	ResolverState resolve(PropertySpec spec, Object data, RequirementLookup lookup, boolean forLoops) {
		ResolverState state = new ResolverState(this);
		String kind = spec.getKind();
		// With no kind there is nothing to read, and the flag stays false.
		if (kind == null) {
			return state;
		}
		// Special kinds apply only to loops over elements or diagrams. For example, "comments"
		// under a loop hands the element itself on to the loop.
		if (forLoops && isSpecial(kind) && (data instanceof IModelElement || data instanceof IDiagramUIModel)) {
			state.setFlag(true);
			state.setValue(data);
		} else if (data instanceof IModelElement) {
			IModelProperty property = ((IModelElement) data).getModelPropertyByName(kind);
			// The requirement is asked only when the element itself lacks the property.
			if (property == null && lookup != null && data instanceof ITaggedValueContainer) {
				IRequirement requirement = lookup.getRequirement((ITaggedValueContainer) data);
				property = requirement == null ? null : requirement.getModelPropertyByName(kind);
			}
			if (property != null) {
				state.setFlag(true);
				// Loops get the IModelProperty itself, while values get it converted by valueOf.
				state.setValue(forLoops ? property : valueOf(property));
			}
		} else if (data instanceof IDiagramUIModel && !forLoops) {
			String value = diagramValue((IDiagramUIModel) data, kind);
			if (value != null) {
				state.setFlag(true);
				state.setValue(value);
			}
		}
		return state;
	}

	private static boolean isSpecial(String kind) {
		for (String special : SPECIAL_KINDS) {
			if (special.equals(kind)) {
				return true;
			}
		}
		return false;
	}

	/** A model element or elements as they are, anything else as text. */
	private static Object valueOf(IModelProperty property) {
		// A collection wins over a single element, which wins over text. An empty collection is
		// still returned, as an empty array.
		IModelElement[] elements = property.getValueAsModelCollection();
		if (elements != null) {
			return elements;
		}
		IModelElement element = property.getValueAsModel();
		return element != null ? element : property.getValueAsString();
	}

	private static String diagramValue(IDiagramUIModel diagram, String kind) {
		if ("name".equals(kind)) {
			return diagram.getNickname();
		} else if ("type".equals(kind)) {
			return DiagramUtil.typeLabel(diagram.getType());
		} else if ("documentation".equals(kind)) {
			return diagram.getNickDocumentation();
		} else if ("id".equals(kind)) {
			return diagram.getId();
		}
		// Any other kind gives null, which leaves the flag false.
		return null;
	}

	private void writeValue(PropertySpec spec, ItemContainer container, Object value, ActionContext context) {
		int style = context.getStyleId(spec);
		String title = DiagramUtil.columnTitle(spec.getName());
		// A two-column table always gets the title cell and the value cell, even when the value is
		// empty.
		if (container instanceof TableBuilder2) {
			container.add(new LabelItem(title, style));
			container.add(valueItem(value, style));
		} else if (container instanceof RowContext) {
			// A table row gets only the value cell.
			container.add(valueItem(value, style));
		} else if (value != null && !"".equals(value)) {
			container.add(new LabelItem(title, style));
			container.add(valueItem(value, style));
		}
	}

	/** A label for the value: linked to the element for one element, the names for several. */
	private static ContentItem valueItem(Object value, int style) {
		if (value instanceof IModelElement) {
			return new LabelItem((IModelElement) value, style);
		}
		if (value instanceof IModelElement[]) {
			// Names are joined with ", ", so elements named A and B give "A, B".
			StringBuilder text = new StringBuilder();
			for (IModelElement element : (IModelElement[]) value) {
				if (text.length() > 0) {
					text.append(", ");
				}
				text.append(ModelNames.getName(element));
			}
			return new LabelItem(text.toString(), style);
		}
		// null becomes "", and any other value becomes its toString.
		return new LabelItem(value == null ? "" : value.toString(), style);
	}
}
