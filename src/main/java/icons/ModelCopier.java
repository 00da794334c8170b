/*
 * Copies an element's name and then each meta-model property value, choosing how to set each value
 * by its runtime type. A CopyContext, when given, maps sources to their copies, which lets
 * references between copied elements point at the copies instead of the originals. The pair for
 * the current element is recorded before its properties are walked, so a property that refers back
 * to the source can be mapped to the target.
 */
package icons;

/**
 * Copies the content of one model element onto another (such as a stereotype of another project
 * onto the matching one of this project): the name and every plain property (the documentation too)
 * value (text, number, flag, text list), and the references to elements, which point at the copies
 * of those elements when they were copied in the same {@link CopyContext} and stay as they are
 * when the referenced element is in the target's repository. Lists of elements are not copied;
 * callers merge them element by element.
 */
public final class ModelCopier {
	private static final ModelCopier INSTANCE = new ModelCopier();

	private ModelCopier() {
	}

	public static ModelCopier getInstance() {
		return INSTANCE;
	}

	/**
	 * Null or identical arguments do nothing. When the source has no meta-model element, only the
	 * name is copied.
	 */
	public void copy(ModelElement2 source, ModelElement2 target, CopyContext context) {
		if (source == null || target == null || source == target) {
			return;
		}
		if (context != null) {
			context.putCopy(source, target);
		}
		target.setName(source.getName());
		ModelElement from = source.getMetaModelElement();
		if (from == null) {
			return;
		}
		for (String name : from.getModelPropertyNames()) {
			// The name was already set through setName above, so it is skipped as a plain
			// property.
			if (MetaModelElement.NAME_PROPERTY.equals(name)) {
				continue;
			}
			copyValue(name, from.getProperty(name, false), target, context);
		}
	}

	/**
	 * Values of any other type, such as element lists, are ignored. String arrays are cloned so
	 * the two elements never share one array.
	 */
	private static void copyValue(String name, Object value, ModelElement2 target, CopyContext context) {
		if (value instanceof String) {
			target.setModelPropertyAsString(name, (String) value);
		} else if (value instanceof Integer) {
			target.setModelPropertyAsInt(name, ((Integer) value).intValue());
		} else if (value instanceof Boolean) {
			target.setModelPropertyAsBoolean(name, ((Boolean) value).booleanValue());
		} else if (value instanceof String[]) {
			target.setModelPropertyAsStringArray(name, ((String[]) value).clone());
		} else if (value instanceof ModelElement2) {
			ModelElement2 referenced = (ModelElement2) value;
			ModelElement2 copy = context == null ? null : context.getCopy(referenced);
			if (copy != null) {
				target.setModelPropertyAsMetaModelElement(name, copy);
			} else if (referenced.getModelRepository() == target.getModelRepository()) {
				target.setModelPropertyAsMetaModelElement(name, referenced);
			}
		}
	}
}
