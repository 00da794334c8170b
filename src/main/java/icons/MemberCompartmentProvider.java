/*
 * Collects the member elements that a classifier shape shows into one flat array, by child type in
 * a fixed order.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The compartments of a shape of a classifier: the members of its model element that a
 * classifier shape lists, its attributes, then its enumeration literals, then its operations.
 */
public class MemberCompartmentProvider implements CompartmentProvider {

	/** The member types, in the order the compartments show them. */
	private static final String[] MEMBER_TYPES = { "Attribute", "EnumerationLiteral", "Operation" };

	public ModelElement2[] getCompartments(ComponentState shape) {
		// A null shape, or a shape without a model element, gives an empty array, not null.
		ModelElement2 element = shape == null ? null : shape.getModelElement();
		if (element == null) {
			return new ModelElement2[0];
		}
		List<ModelElement2> members = new ArrayList<ModelElement2>();
		// The outer loop over MEMBER_TYPES sets the order: all attributes come before any literal,
		// and all literals before any operation. Within one type, the order is the one
		// toChildrenArray returns.
		for (String type : MEMBER_TYPES) {
			for (ModelElement2 member : element.toChildrenArray(type)) {
				members.add(member);
			}
		}
		return members.toArray(new ModelElement2[members.size()]);
	}
}
