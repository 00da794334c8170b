/*
 * Static helpers for model types: schema lookup with a lazily built cache, connection checks
 * against association rules, camel-case to display-name conversion, and problem reports for text.
 * Schemas are created by reflection from class names in the schema registry and cached under the
 * resolved type name. Display names come from a fixed override table filled in the static block,
 * or else from splitting the name at its capitals.
 */
package icons;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ModelUtils {
	private static Map schemaCache;

	private static Map displayNames;

	public static ModelDescriptor findModelSchema(String modelType) {
		if (modelType == null) {
			ErrorLogger.log("modelType null");
			ErrorLogger.flush();
			return null;
		} else {
			// The cache map is created on the first non-null lookup.
			if (schemaCache == null) {
				schemaCache = new HashMap();
			}

			ModelAliases aliases = ModelAliases.getInstance();
			String resolved = aliases.resolve(modelType);
			ModelDescriptor schema = (ModelDescriptor) schemaCache
					.get(resolved);

			// Only a cache miss goes to the registry; a type with no schema class name is not
			// cached, so each lookup asks the registry again.
			if (schema == null) {
				try {
					SchemaRegistry registry = SchemaRegistry.instance;
					String schemaClassName = registry
							.getSchemaClassByModelType(resolved);

					if (schemaClassName != null) {
						Class schemaClass = Class.forName(schemaClassName);
						// Uses the public no-argument constructor; a missing class or a failing
						// constructor ends in the catch.
						Constructor constructor = schemaClass
								.getConstructor((Class[]) null);
						schema = (ModelDescriptor) constructor
								.newInstance((Object[]) null);
						schemaCache.put(resolved, schema);
					}
				} catch (Throwable throwable) {
					// Failures for the "ModelView" type are not logged, but every failure returns
					// null and caches nothing.
					if (!"ModelView".equals(resolved)) {
						ErrorLogger.log("Model's schema not found: "
								+ resolved);
						ErrorLogger.logError(throwable);
					}

					schema = null;
				}
			}

			return schema;
		}
	}

	public static boolean isValidConnection(final Link connection,
			boolean fromSide, String modelType) {
		ModelAliases aliases = ModelAliases.getInstance();
		modelType = aliases.resolve(modelType);
		boolean valid = false;
		String fromType = null;
		String toType = null;

		// The given type takes the end chosen by fromSide; the other end keeps the type of the
		// connection's existing model element.
		if (fromSide) {
			fromType = modelType;
			toType = connection.getToModelElement().getModelType();
		} else {
			fromType = connection.getFromModelElement().getModelType();
			toType = modelType;
		}

		ModelDescriptor schema = connection
				.getMetaModelElementSchema();

		// A rule matches when each side equals the type or is "*"; a bidirectional rule is also
		// tried with the ends swapped. For example, a rule from "A" to "*" accepts from type "A"
		// with any to type, and the first match stops the loop.
		for (AssociationRule rule : schema.getAssociationRules()) {
			String ruleFrom = rule.getFromType();
			String ruleTo = rule.getToType();

			if ((fromType.equals(ruleFrom) || "*".equals(ruleFrom))
					&& (toType.equals(ruleTo) || "*".equals(ruleTo))) {
				valid = true;
				break;
			}

			if (rule.isBidirectional()) {
				if ((toType.equals(ruleFrom) || "*".equals(ruleFrom))
						&& (fromType.equals(ruleTo) || "*".equals(ruleTo))) {
					valid = true;
					break;
				}
			}
		}

		return valid;
	}

	// turns a camel case name into separate capitalised words
	public static String toDisplayName(String name) {
		// Overrides win; otherwise the first letter is capitalised and a space goes before each
		// capital that starts a word. Null returns null and "" comes back as "".
		if (name != null) {
			if (displayNames.containsKey(name)) {
				name = (String) displayNames.get(name);
			} else if (!"".equals(name)) {
				StringBuffer buffer = new StringBuffer();
				char[] chars = name.toCharArray();
				buffer.append(Character
						.toUpperCase(name.charAt(0)));
				int length = chars.length;

				for (int i = 1; i < length; ++i) {
					char c = chars[i];

					if (Character.isUpperCase(c)) {
						// At the last index nextIsUpper counts as true, so "getX" becomes "Get X".
						boolean nextIsUpper = i + 1 == length
								|| i + 1 < length && Character.isUpperCase(chars[i + 1]);

						// No space inside a run of capitals, but one before its last capital when
						// a lowercase letter follows, so "parseHTMLText" becomes "Parse HTML
						// Text".
						if (!Character.isUpperCase(chars[i - 1])
								|| !nextIsUpper) {
							buffer.append(' ');
						}

						if (nextIsUpper) {
							buffer.append(c);
						} else {
							buffer.append(Character
									.toUpperCase(c));
						}
					} else {
						buffer.append(c);
					}
				}

				name = buffer.toString();
			}

			return name;
		} else {
			return null;
		}
	}

	public static boolean isAddedToRepository(final ModelElement2 element) {
		// Only the value 1 counts as added.
		return element.getAddToRepository() == 1;
	}

	public static String describeProblems(final String text) {
		Problem[] problems = ProblemChecker.check(text);

		// A null result returns the text unchanged; otherwise each problem and its suggestion are
		// listed, and an empty array gives "".
		if (problems == null) {
			return text;
		} else {
			String description = "";

			for (Problem problem : problems) {
				description += "Problem : " + problem.getProblem()
						+ "\nSuggestion : " + problem.getSuggestion()
						+ "\n\n";
			}

			return description;
		}
	}

	/**
	 * The class whose source file holds the code of the given class: the outermost class around
	 * it (the class itself at top level).
	 */
	public static ModelObject getParentContainer(ModelObject element) {
		return SourceFiles.getTopClass(element);
	}

	/** The container of a class that is not inside another class: the class itself. */
	public static ModelObject getSelfContainer(ModelObject element) {
		return element;
	}

	static {
		// Overrides are checked before the camel-case split.
		displayNames = new HashMap();
		displayNames.put("userIDLastNumericValue", "User ID Last Numeric Value");
	}
}
