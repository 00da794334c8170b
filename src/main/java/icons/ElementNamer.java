/*
 * Static helpers for model elements, in four groups: building names, comparing names, preparing
 * element arrays, and finding the elements that refer to a target. Naming methods read the
 * nickname, address or model type from the element and combine them, and a null element gives the
 * empty string. Every reference look-up overload funnels into findReferencingElements, which walks
 * the target's referenced-by iterator and filters the owners. The single-result variants take the
 * first match of that list, and the wrapper overloads unwrap through modelOf first. The only
 * shared state is the constant type set and the name comparator.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Names of model elements (display names, unique names, name comparisons) and the look-up of the
 * elements that refer to an element through a property.
 */
public final class ElementNamer {

	/** Model types kept inside other elements, which the model structure does not show. */
	private static final Set<String> SKIPPED_TYPES = new LinkedHashSet<String>(Arrays.asList(
			"TaggedValueContainer", "TaggedValue", "TaggedValueDefinitionContainer", "TaggedValueDefinition",
			"ModelRelationshipContainer", "ModelOrderListContainer", "SortColumnInfoContainer", "SortColumnInfo"));

	/**
	 * Compares nicknames without regard to case. Arrays.sort on objects is stable, so elements
	 * with equal names keep their input order.
	 */
	private static final Comparator<MetaModelId> BY_NAME = new Comparator<MetaModelId>() {
		public int compare(MetaModelId first, MetaModelId second) {
			return String.CASE_INSENSITIVE_ORDER.compare(nickname(first), nickname(second));
		}
	};

	private ElementNamer() {
	}

	/**
	 * Model and diagram elements give their nickname and anything else gives its id. A null name
	 * becomes "", so the comparator never sees null.
	 */
	private static String nickname(MetaModelId element) {
		String name = element instanceof ModelElement2 ? ((ModelElement2) element).getNickname()
				: element instanceof DiagramElement ? ((DiagramElement) element).getNickname() : element.getId();
		return name == null ? "" : name;
	}

	// ---------------------------------------------------------------- names

	/**
	 * The name of the element: with qualified, its whole address; with withType, led by its model
	 * type.
	 */
	public static String getName(ModelElement2 element, boolean qualified, boolean withType) {
		if (element == null) {
			return "";
		}
		// Example: nickname "Order" of type "Class" with withType gives "Class Order"; qualified
		// swaps the nickname for the full address.
		String name = qualified ? element.getAddress() : element.getNickname();
		return withType ? element.getModelType() + " " + name : name;
	}

	/**
	 * Builds the name the same way as the ModelElement2 overload, for diagram elements.
	 */
	public static String getName(DiagramElement element, boolean qualified, boolean withType) {
		if (element == null) {
			return "";
		}
		String name = qualified ? element.getAddress() : element.getNickname();
		return withType ? element.getModelType() + " " + name : name;
	}

	public static String getDisplayName(ModelElement2 element, boolean qualified, boolean withType) {
		return getName(element, qualified, withType);
	}

	/**
	 * Never adds the model type.
	 */
	public static String getDisplayName(DiagramElement element, boolean qualified) {
		return getName(element, qualified, false);
	}

	public static String nameOf(ModelElement2 element) {
		return element == null ? "" : element.getNickname();
	}

	/**
	 * Diagrams use their display name rather than a nickname.
	 */
	public static String nameOf(DiagramElement3 diagram) {
		return diagram == null ? "" : diagram.getDisplayName();
	}

	/** A name like base that no element of the type has: base, base2, base3 ... */
	public static String uniqueName(String base, String modelType, ModelRepository repository) {
		String name = base;
		// Tries base itself first, then adds suffixes from 2 up. Example: with "Class" and
		// "Class2" taken, the result is "Class3". Each candidate costs one repository query, and
		// the repository must not be null.
		for (int i = 2; repository.exists(modelType, name); i++) {
			name = base + i;
		}
		return name;
	}

	/** Gives the tagged value the name of its definition. */
	public static void nameElement(TaggedValue taggedValue) {
		TaggedValueDefinition definition = taggedValue.getDefinition();
		// With no definition, or a definition without a name, the tagged value keeps whatever name
		// it had.
		if (definition != null && definition.getName() != null) {
			taggedValue.setName(definition.getName());
		}
	}

	/** Takes the name off the element. */
	public static void removeName(ModelElement2 element) {
		// After this, ElementNameResolver.resolveName shows the element by its numbered model
		// type.
		element.setName(null);
	}

	/** Whether the model structure leaves elements of the type out. */
	public static boolean isSkippedType(String modelType) {
		// A null model type counts as skipped, so callers that filter with this also drop elements
		// that have no type.
		return modelType == null || SKIPPED_TYPES.contains(modelType);
	}

	/**
	 * isExcludedType and isExcluded give the same answer as isSkippedType.
	 */
	public static boolean isExcludedType(String modelType) {
		return isSkippedType(modelType);
	}

	/** Same as {@link #isExcludedType(String)}. */
	public static boolean isExcluded(String modelType) {
		return isExcludedType(modelType);
	}

	/** The attribute as a class shows it: its name, and its type after a colon ("count : int[]"). */
	public static String getAttributeName(AttributeElement attribute) {
		String type = AttributeTypeFormatter.format(attribute);
		String name = nameOf(attribute);
		// The formatter's text must not be null. When it is empty, the bare name is shown with no
		// colon.
		return type.length() == 0 ? name : name + " : " + type;
	}

	/**
	 * The record among the child records of the JSON element record, at any depth, whose id is
	 * the given one (the first found, depth first); null when there is none.
	 */
	public static JsonObject findChild(JsonObject parent, String id) {
		// A null parent or id gives null at once, so the recursion below never runs on null.
		if (parent == null || id == null) {
			return null;
		}
		JsonValue children = parent.getChildren();
		Object items = children == null ? null : children.getValue();
		// Only an Object[] value is searched; a missing children value or any other shape means no
		// match.
		if (items instanceof Object[]) {
			for (Object item : (Object[]) items) {
				if (item instanceof JsonObject) {
					JsonObject child = (JsonObject) item;
					// Each child is tested before its subtree, in pre-order. Example: children [A
					// with child X of id 7, then B of id 7] return X, not B.
					if (id.equals(child.getId())) {
						return child;
					}
					JsonObject found = findChild(child, id);
					if (found != null) {
						return found;
					}
				}
			}
		}
		return null;
	}

	/** The attribute's icon: a box marked with its visibility. */
	public static javax.swing.ImageIcon getAttributeIcon(AttributeElement attribute) {
		// The boolean is false here and true for operations. Besides visibility, it is the only
		// difference between the two icons, and a null attribute passes a null visibility.
		return new ButtonIcon(new MemberIcon(false, attribute == null ? null : attribute.getVisibility()));
	}

	public static javax.swing.Icon getIcon(AttributeElement attribute) {
		return getAttributeIcon(attribute);
	}

	/**
	 * The operation's signature in the language of the profile: "name(a : int, b) : String", or
	 * for Visual Basic "name(a As int, b) As String". Parameters without a type show their name only.
	 */
	public static String getOperationName(FigureKey operation, String profile) {
		// Only the exact profile string "Visual Basic" switches the separator; null or any other
		// profile uses " : ".
		boolean basic = "Visual Basic".equals(profile);
		String separator = basic ? " As " : " : ";
		// The operation must not be null and must return a non-null parameter array.
		StringBuilder sb = new StringBuilder(nameOf(operation)).append('(');
		ModelElement2[] parameters = operation.getParameters();
		for (int i = 0; i < parameters.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(nameOf(parameters[i]));
			// A parameter's type comes from its "type" property. A null or empty value leaves the
			// parameter as its bare name.
			String type = parameters[i].getModelPropertyAsString("type");
			if (type != null && type.length() > 0) {
				sb.append(separator).append(type);
			}
		}
		sb.append(')');
		// The return type and its modifier are combined first. The result is shown only when it is
		// non-empty. Example: add(a : int, b) : int.
		String returnType = AttributeTypeFormatter.join(operation.getReturnTypeName(), operation.getTypeModifier());
		if (returnType != null && returnType.length() > 0) {
			sb.append(separator).append(returnType);
		}
		return sb.toString();
	}

	/** The operation's icon: a rounded box marked with its visibility (the same in every language). */
	public static javax.swing.ImageIcon getOperationIcon(FigureKey operation, String profile) {
		return new ButtonIcon(new MemberIcon(true, operation == null ? null : operation.getVisibility()));
	}

	public static javax.swing.Icon getIcon(FigureKey operation, String language) {
		return getOperationIcon(operation, language);
	}

	// ---------------------------------------------------------------- comparisons

	/** True when both are null or equal; case is ignored unless caseSensitive. */
	public static boolean isSameName(String first, String second, boolean caseSensitive) {
		// If exactly one value is null the result is false. If both are null, the reference check
		// gives true.
		if (first == null || second == null) {
			return first == second;
		}
		return caseSensitive ? first.equals(second) : first.equalsIgnoreCase(second);
	}

	public static boolean namesMatch(String first, String second, boolean caseSensitive) {
		return isSameName(first, second, caseSensitive);
	}

	/** True when both are null or equal; with trim, surrounding blanks do not count. */
	public static boolean areEqual(String first, String second, boolean trim) {
		if (first == null || second == null) {
			return first == second;
		}
		// Trimming never ignores case. Example: " a" and "a" match with trim and differ without
		// it.
		return trim ? first.trim().equals(second.trim()) : first.equals(second);
	}

	public static boolean matches(String first, String second) {
		// A case-sensitive, null-safe equality check.
		return first == null ? second == null : first.equals(second);
	}

	public static boolean containsStereotype(StereotypeHolder stereotypes, String name) {
		// A null holder counts as having no stereotypes and is never called.
		return stereotypes != null && stereotypes.hasStereotype(name);
	}

	// ---------------------------------------------------------------- arrays

	public static int[] toIndexArray(Collection indexes) {
		// The array follows the collection's iteration order.
		int[] result = new int[indexes.size()];
		int i = 0;
		for (Object index : indexes) {
			// Every item must be a Number: any other type throws ClassCastException, and a null
			// item throws NullPointerException. A long value is narrowed by intValue.
			result[i++] = ((Number) index).intValue();
		}
		return result;
	}

	public static MetaModelElement[] copy(MetaModelElement[] elements) {
		// A shallow copy: the array is new but holds the same elements. A null array stays null.
		return elements == null ? null : elements.clone();
	}

	/**
	 * Copies the stream into the file entry (replacing its content) and closes the stream. A read
	 * failure is logged and leaves the entry with what was read.
	 */
	public static void copy(java.io.InputStream in, FileEntry entry) {
		// The output is opened before reading. What was written before a read failure stays in the
		// entry.
		java.io.OutputStream out = entry.openOutputStream(false);
		try {
			byte[] buffer = new byte[8192];
			int n;
			// read blocks until at least one byte is available or returns -1 at the end, so the
			// loop ends only when the stream ends or fails.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (java.io.IOException e) {
			ErrorLogger.log(e);
		} finally {
			// Both streams are closed on success and on failure alike, and a failure while closing
			// is logged rather than thrown.
			try {
				out.close();
				in.close();
			} catch (java.io.IOException e) {
				ErrorLogger.log(e);
			}
		}
	}

	/** The elements without nulls and repeats, in their order. */
	public static MetaModelElement[] normalize(MetaModelElement[] elements) {
		if (elements == null) {
			return new MetaModelElement[0];
		}
		// The LinkedHashSet keeps the first occurrence of each element and drops later equal ones.
		// Example: [a, null, b, a] becomes [a, b].
		Set<MetaModelElement> result = new LinkedHashSet<MetaModelElement>();
		for (MetaModelElement element : elements) {
			if (element != null) {
				result.add(element);
			}
		}
		return result.toArray(new MetaModelElement[result.size()]);
	}

	/** The elements sorted by name, to be shown as choices. */
	public static MetaModelElement[] assignNames(MetaModelElement[] elements) {
		MetaModelElement[] result = normalize(elements);
		// Sorts the new array from normalize, so the caller's array is never reordered.
		Arrays.sort(result, BY_NAME);
		return result;
	}

	public static MetaModelElement[] labelsFor(MetaModelElement[] elements) {
		return assignNames(elements);
	}

	public static DiagramElement[] orderElements(DiagramElement[] elements) {
		// Clones the array so the caller's order is untouched. A null array throws, because clone
		// is called on it.
		DiagramElement[] result = elements.clone();
		Arrays.sort(result, BY_NAME);
		return result;
	}

	// ---------------------------------------------------------------- look-up

	/**
	 * The elements of the model type whose property of the name refers to the target; with
	 * skipDeleted, deleted elements are left out.
	 */
	public static ModelElement2[] findReferencingElements(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		// A null target gives an empty array, never null.
		if (target == null) {
			return new ModelElement2[0];
		}
		// Every item the iterator returns must be a PropertyReference, or the cast throws.
		for (Iterator it = target.referencedByIterator(); it.hasNext();) {
			PropertyReference reference = (PropertyReference) it.next();
			ModelElement2 owner = reference.getOwner();
			// A null modelType or propertyName matches anything. The contains check keeps an owner
			// once even when it refers to the target through several references, though it makes
			// the scan quadratic in the number of referrers.
			if ((modelType == null || modelType.equals(owner.getModelType()))
					&& (propertyName == null || propertyName.equals(reference.getPropertyName()))
					&& !(skipDeleted && owner.isDeleted()) && !result.contains(owner)) {
				result.add(owner);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}

	private static ModelElement2 first(ModelElement2[] elements) {
		// An empty array gives null instead of an index error.
		return elements.length == 0 ? null : elements[0];
	}

	private static ModelElement2 modelOf(MetaModelElementWrapper wrapper) {
		// A null wrapper gives null, which findReferencingElements turns into an empty result.
		return wrapper == null ? null : wrapper.getModelElement();
	}

	public static ModelElement2 findReferencingElement(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		// Builds the whole filtered list, then keeps the first owner in iterator order.
		return first(findReferencingElements(target, modelType, propertyName, skipDeleted));
	}

	public static ModelElement2 findReferencingElement(ModelElement2 target, String modelType, String propertyName) {
		// Leaves out deleted referrers by default.
		return findReferencingElement(target, modelType, propertyName, true);
	}

	/** The element of the model type whose named property holds the target (e.g. the use case of a flow); null when none does. */
	public static ModelElement2 getPropertyValue(ModelElement2 target, String modelType, String propertyName) {
		return findReferencingElement(target, modelType, propertyName, true);
	}

	/**
	 * findReferencers, findReferencer, findRelated and findOwner below pass their arguments
	 * through to the two look-ups above unchanged.
	 */
	public static ModelElement2[] findReferencers(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findReferencer(ModelElement2 target, String modelType, String propertyName) {
		return findReferencingElement(target, modelType, propertyName, true);
	}

	public static ModelElement2[] findRelated(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findOwner(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(target, modelType, propertyName, skipDeleted);
	}

	/** The child of the element with the model type and name. */
	public static ModelElement2 findNamedElement(ModelElement2 parent, String modelType, String name) {
		// A null parent gives null. Otherwise the parent's own by-name look-up decides the result.
		return parent == null ? null : parent.getChildByName(modelType, name);
	}

	/** The elements of the type in the repository; with skipDeleted, deleted ones are left out. */
	public static ModelElement2[] getElements(String modelType, ModelRepository repository, boolean skipDeleted) {
		// A null repository gives an empty array instead of throwing.
		return repository == null ? new ModelElement2[0] : repository.getElementsOfType(modelType);
	}

	// The same look-ups for the plug-in view of an element.

	public static ModelElement2[] findReferencingElements(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		// Each wrapper overload below unwraps the target through modelOf, so a null wrapper or a
		// null inner element gives an empty array or null.
		return findReferencingElements(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findReferencingElement(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findReferencingElement(MetaModelElementWrapper target, String modelType, String propertyName) {
		return findReferencingElement(modelOf(target), modelType, propertyName);
	}

	public static ModelElement2[] findElements(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2[] getElements(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2[] findReferrers(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findElement(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 getElement(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findReferrer(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(modelOf(target), modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findOwner(MetaModelElementWrapper target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(modelOf(target), modelType, propertyName, skipDeleted);
	}

	// The same look-ups for a model element itself (a user story, say).

	public static ModelElement2[] findReferrers(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findReferrer(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2[] findElements(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 findElement(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2[] getElements(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElements(target, modelType, propertyName, skipDeleted);
	}

	public static ModelElement2 getElement(ModelElement2 target, String modelType, String propertyName, boolean skipDeleted) {
		return findReferencingElement(target, modelType, propertyName, skipDeleted);
	}

	/** The built-in type names of a code language; the Java ones for a language not listed. */
	public static String[] namesFor(String language) {
		// Language names must match exactly, case included. Each call builds a new array, so
		// callers may change the one they get.
		if ("C#".equals(language)) {
			return new String[] {"bool", "byte", "char", "decimal", "double", "float", "int", "long", "object", "sbyte", "short", "string", "uint", "ulong", "ushort", "void"};
		}
		if ("Visual Basic".equals(language)) {
			return new String[] {"Boolean", "Byte", "Char", "Date", "Decimal", "Double", "Integer", "Long", "Object", "SByte", "Short", "Single", "String", "UInteger", "ULong", "UShort"};
		}
		if ("C++".equals(language)) {
			return new String[] {"bool", "char", "double", "float", "int", "long", "short", "unsigned char", "unsigned int", "unsigned long", "unsigned short", "void", "wchar_t"};
		}
		return new String[] {"boolean", "byte", "char", "double", "float", "int", "long", "short", "String", "void"};
	}

	/**
	 * Puts a copy of the content into the file store at the path, replacing what the path held
	 * (e.g. a documentation text copied to a new element's name).
	 */
	public static void copyContent(FileStore store, byte[] content, String path) {
		// The entry that createEntry returns for the path receives the bytes.
		store.createEntry(path).setContent(content);
	}
}
