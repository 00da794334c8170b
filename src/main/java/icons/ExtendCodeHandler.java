/*
 * Element handler with three jobs. It gives each created model element a factory taken from that
 * element's own context and returns the factory as the result. It reads a container's entry under
 * a fixed key, and it finds a child element by id.
 */
package icons;

public class ExtendCodeHandler extends BaseElementHandler implements
		ElementCreator, ExtendCodeSupport {
	public static final String EXTEND_CODE_TYPE = "ExtendCodeType";

	public ExtendCodeHandler(ModelContext2 modelContext) {
		super(modelContext);
	}

	public ModelResult createElement(ModelElement4 element) {
		// The cast assumes every element passed in is a ModelObject; any other type throws
		// ClassCastException.
		ModelObject extendCodeElement = (ModelObject) element;

		ModelFactory3 factory = extendCodeElement.getContext().createFactory();
		extendCodeElement.setFactory(factory);
		return factory;
	}

	public XmlElement findExtendCodeType(PropertyContainer container) {
		return container.getElement(EXTEND_CODE_TYPE);
	}

	@Override
	protected ModelElement2 findChild(final ModelElement2 parent, final String childId) {
		ModelElement2 result = null;
		final ModelElement2[] children = ModelUtils2.getChildren(parent);
		// A null child array is treated as empty, so the search returns null.
		final int len = children != null ? children.length : 0;

		// The loop stops at the first child whose id matches, so with duplicate ids the earliest
		// child wins.
		for (int i = 0; i < len && result == null; i++) {
			final ModelElement2 child = children[i];

			if (child.getId().equals(childId))
				result = child;
		}

		return result;
	}

}
