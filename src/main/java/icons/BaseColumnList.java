/*
 * Reads the property list of the owner's current element on every getColumns call and turns it
 * into a fresh list of property names. Subclasses can override addColumns to add or reorder names.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.property.IModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The columns of a property table by default: every property of the element the table writes,
 * except its identifier properties, which the tables that show them add themselves.
 */
public class BaseColumnList implements ColumnBuilder {

	/** Identifier properties, left out of the default columns. */
	private static final Set<String> IDENTIFIERS = new HashSet<String>(Arrays.asList(
			"useCaseID", "actorID", "requirementID", "ruleId", "bpmnId"));

	private final BasePropertyTable owner;

	public BaseColumnList(BasePropertyTable owner) {
		this.owner = owner;
	}

	public Collection getColumns() {
		// A new list on each call, so a caller may change it without affecting later calls.
		Collection columns = new ArrayList();
		addColumns(columns);
		return columns;
	}

	/** Adds the names of the element's properties, in the element's order. */
	protected void addColumns(Collection columns) {
		IModelElement element = owner.getElement();
		IModelProperty[] properties = element == null ? null : element.toModelPropertyArray();
		// A table without an element, or an element that returns no property array, yields an
		// empty list rather than null.
		if (properties == null) {
			return;
		}
		for (IModelProperty property : properties) {
			String name = property.getName();
			// Nameless properties are skipped, and a name that appears twice is kept once, at its
			// first place.
			if (name != null && !IDENTIFIERS.contains(name) && !columns.contains(name)) {
				columns.add(name);
			}
		}
	}
}
