/*
 * Static helpers that turn a type name and a type modifier into one display string and back,
 * trimming values and storing blanks as null. An attribute's TYPE property goes through the
 * attribute's own type accessors. Other properties of model elements go through a text property
 * plus a sibling property whose name ends in Modifier. Template bindings and navigability flags
 * are also converted between text and values.
 */
package icons;

/**
 * Reads, formats and writes the types of typed elements (attributes, parameters, operations):
 * a type name followed by its type modifier, such as "int[]".
 */
public final class AttributeTypeFormatter {

	private AttributeTypeFormatter() {
	}

	/** The type name followed by the modifier; empty when there is neither. */
	public static String join(String typeName, String typeModifier) {
		// Each part is trimmed and nulls are skipped, so join(" int ", "[] ") gives "int[]" and
		// join(null, null) gives an empty string.
		StringBuilder text = new StringBuilder();
		if (typeName != null) {
			text.append(typeName.trim());
		}
		if (typeModifier != null) {
			text.append(typeModifier.trim());
		}
		return text.toString();
	}

	/** The type of the attribute as shown, such as "String[]". */
	public static String format(AttributeElement attribute) {
		return join(attribute.getTypeName(), attribute.getTypeModifier());
	}

	/** The name of the attribute's type (without modifier); empty when it has none. */
	public static String attributeTypeName(AttributeElement attribute) {
		String name = attribute.getTypeName();
		return name == null ? "" : name;
	}

	/** Sets the attribute's type by name (an element of that name becomes the type) and its modifier. */
	public static void setAttributeType(AttributeElement attribute, String type, String typeModifier) {
		// Null or blank input clears the type or modifier instead of storing empty text.
		attribute.setAttributeType(type == null || type.trim().length() == 0 ? null : type.trim());
		attribute.setTypeModifier(typeModifier == null || typeModifier.trim().length() == 0 ? null : typeModifier.trim());
	}

	/**
	 * Sets the named type property of a model element, and the modifier property beside it
	 * (the property name plus "Modifier"). Elements that are not model elements are left alone.
	 */
	public static void setAttribute(Object element, String typeName, String typeModifier, String property) {
		// The attribute's own TYPE goes through setAttributeType so the type can be linked by
		// name. Any other property is written as text plus the sibling Modifier property.
		if (element instanceof AttributeElement && AttributeElement.TYPE.equals(property)) {
			setAttributeType((AttributeElement) element, typeName, typeModifier);
		} else if (element instanceof ModelElement2) {
			ModelElement2 modelElement = (ModelElement2) element;
			modelElement.setModelPropertyAsTextMetaModelElement(property,
					typeName == null || typeName.trim().length() == 0 ? null : typeName.trim());
			modelElement.setModelPropertyAsString(property + "Modifier",
					typeModifier == null || typeModifier.trim().length() == 0 ? null : typeModifier.trim());
		}
	}

	/** The named type property of the element with its modifier, such as "int[]". */
	public static String formatAttribute(Object element, String property) {
		// AttributeElement is checked first so that its TYPE uses the attribute accessors. After
		// that come model elements by property name, then TypedElement.
		if (element instanceof AttributeElement && AttributeElement.TYPE.equals(property)) {
			return format((AttributeElement) element);
		}
		if (element instanceof ModelElement2) {
			ModelElement2 modelElement = (ModelElement2) element;
			return join(modelElement.getModelPropertyAsString(property), modelElement.getModelPropertyAsString(property + "Modifier"));
		}
		if (element instanceof TypedElement) {
			return join(((TypedElement) element).getType(), ((TypedElement) element).getTypeModifier());
		}
		// An object of no known kind gives an empty string rather than null.
		return "";
	}

	/** The type of the element as shown (see {@link #formatAttribute}). */
	public static String elementTypeName(ModelElement2 element) {
		return formatAttribute(element, AttributeElement.TYPE);
	}

	/**
	 * The template binding of the element as text: the bound template and its arguments, such as
	 * "List<String>"; empty when the element binds no template.
	 */
	public static String formatTemplateInfo(ModelElement2 element) {
		ModelElement2 info = element == null ? null : element.getModelPropertyAsCompositeMetaModelElement("templateTypeBindInfo");
		if (info == null) {
			return "";
		}
		String binding = info.getModelPropertyAsString("binding");
		return binding == null ? "" : binding;
	}

	/**
	 * Reads a template binding written as "Template<A, B<C>>" (see {@link #formatTemplateInfo}):
	 * the template is looked up by name in the repository; arguments are split at the commas that
	 * are not nested in angle brackets. Null for blank text or unbalanced brackets.
	 */
	public static TemplateBinding parseTemplateBinding(String text, ModelRepository repository) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		text = text.trim();
		int open = text.indexOf('<');
		// Without '<', the whole trimmed text is the name and there are no arguments.
		String name = (open < 0 ? text : text.substring(0, open)).trim();
		java.util.List<String> arguments = new java.util.ArrayList<String>();
		if (open >= 0) {
			// A '<' needs '>' as the last character, so "List<String" gives null.
			if (!text.endsWith(">")) {
				return null;
			}
			String inner = text.substring(open + 1, text.length() - 1);
			// depth counts open brackets inside the argument list, so only top-level commas split.
			// In "Map<String, List<A, B>>" the inner text splits into "String" and "List<A, B>".
			int depth = 0;
			int start = 0;
			for (int i = 0; i < inner.length(); i++) {
				char c = inner.charAt(i);
				if (c == '<') {
					depth++;
				} else if (c == '>') {
					// A '>' with no earlier matching '<' makes the text unreadable, as in "A<B>>".
					if (--depth < 0) {
						return null;
					}
				} else if (c == ',' && depth == 0) {
					arguments.add(inner.substring(start, i).trim());
					start = i + 1;
				}
			}
			if (depth != 0) {
				return null;
			}
			// The last argument is whatever follows the last top-level comma; "List<>" adds no
			// argument at all.
			if (inner.trim().length() > 0) {
				arguments.add(inner.substring(start).trim());
			}
		}
		// With no repository or an empty name, the binding keeps the name but has no template
		// element.
		ModelElement template = repository == null || name.length() == 0 ? null : repository.findElementByName(name);
		return new TemplateBinding(name, template, arguments.toArray(new String[arguments.size()]));
	}

	public static String formatFlag(boolean flag) {
		return flag ? "true" : "false";
	}

	/** The word shown for the navigability of an association end. */
	public static String navigableName(boolean navigable) {
		return navigable ? "Navigable" : "Non-navigable";
	}

	/** Reads a navigability back: "Navigable", "true", "yes" and "1" are navigable. */
	public static boolean parseNavigable(String text) {
		if (text == null) {
			return false;
		}
		String value = text.trim();
		// Matching ignores case except for "1"; any other text, such as "no", is non-navigable.
		return value.equalsIgnoreCase("Navigable") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equals("1");
	}
}
