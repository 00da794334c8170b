/*
 * Duplicates the given model elements in one run. execute() wraps the work in begin() and end()
 * and calls duplicate() for each element. duplicate() makes the copy under the same parent, copies
 * its properties through copyProperties() and, with copy set, recurses into the children.
 * Wireframes are never copied; their nicknames collect in one list that goes to the warning
 * handler once, at the end. Top-level copies collect in duplicates, which getDuplicates() reads
 * back.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;

/**
 * Duplicates model elements beside their originals (under the same parent), copying their
 * properties; with copy set the children are duplicated too ("Duplicate Recursively"). Wireframes
 * can't be duplicated: they are left out and the warning handler is told of them. begin() and
 * end() frame the work; subclasses hook an update or a change batch into them.
 */
public class ChangeTask extends ProgressTask {

	/** The component the task was started from (owner of any message). */
	public Component component;
	public ModelElement2[] elements;
	/** Whether children are duplicated too. */
	public boolean copy;
	/** Whether the caller runs the task inside its own change batch. */
	public boolean transactional;
	public WarningCallback warningHandler;

	/**
	 * Holds top-level copies only; copies of children and composite parts are not added here.
	 */
	private final ArrayList<ModelElement2> duplicates = new ArrayList<ModelElement2>();

	public ChangeTask() {
		super();
	}

	@Override
	public void execute() {
		begin();
		try {
			ArrayList skipped = new ArrayList();
			if (elements != null) {
				for (ModelElement2 element : elements) {
					ModelElement2 duplicate = duplicate(element, element.getParent(), skipped);
					if (duplicate != null) {
						duplicates.add(duplicate);
					}
				}
			}
			// The handler hears of skipped wireframes once, after every element was tried. It is
			// not called when nothing was skipped or no handler is set.
			if (!skipped.isEmpty() && warningHandler != null) {
				warningHandler.handle(skipped);
			}
			// complete() runs only when every duplicate succeeded. A RuntimeException instead
			// triggers abort() and is rethrown, and end() runs in both cases.
			complete();
		} catch (RuntimeException e) {
			abort();
			throw e;
		} finally {
			end();
		}
	}

	/** Run after the work, whether it succeeded or not. */
	public void end() {
		// The guard keeps finish() from running a second time on a task that is already finished.
		if (!isFinished()) {
			finish();
		}
	}

	/** The copies made by the last run. */
	public ModelElement2[] getDuplicates() {
		return duplicates.toArray(new ModelElement2[duplicates.size()]);
	}

	private ModelElement2 duplicate(ModelElement2 source, ModelElement parent, ArrayList skipped) {
		if (source instanceof Wireframe) {
			skipped.add(source.getNickname());
			return null;
		}
		ModelRepository repository = source.getModelRepository();
		String name = uniqueName(source, parent);
		// With a parent, the copy is made as its child. A null parent, as for composite parts,
		// creates a free element in the repository.
		ModelElement target = parent != null ? parent.createChild(source.getModelType(), name)
				: repository.createElement(source.getModelType(), name, true);
		copyProperties(source, target, skipped);
		if (copy) {
			for (ModelElement child : source.toChildrenArray()) {
				if (child instanceof Wireframe) {
					skipped.add(child.getNickname());
					continue;
				}
				ModelElement2 childCopy = duplicate(child, target, skipped);
				// addChild runs only when the recursive copy did not already end up with target as
				// its parent, so a child that createChild placed there is not added twice.
				if (childCopy != null && childCopy.getParent() != target) {
					target.addChild(childCopy);
				}
			}
		}
		return target;
	}

	/** Copies the plain values and references; composite values are copied only with copy set. */
	private void copyProperties(ModelElement2 source, ModelElement2 target, ArrayList skipped) {
		ModelProperty[] properties = source.toModelPropertyArray();
		if (properties == null) {
			return;
		}
		for (ModelProperty property : properties) {
			String name = property.getName();
			// The name was already picked by uniqueName and the id is left out, so the source
			// overwrites neither.
			if (name == null || "name".equals(name) || "id".equals(name)) {
				continue;
			}
			Object value = property.getValueAsObject();
			// Null values are not written, so the target keeps what it already had for them.
			if (value == null) {
				continue;
			}
			switch (property.getPropertyType()) {
				case ModelProperty.TYPE_STRING:
				case ModelProperty.TYPE_TEXT:
					target.setModelPropertyAsString(name, String.valueOf(value));
					break;
				case ModelProperty.TYPE_INT:
					if (value instanceof Number) {
						target.setModelPropertyAsInt(name, ((Number) value).intValue());
					}
					break;
				case ModelProperty.TYPE_BOOLEAN:
					// Any value other than Boolean.TRUE, even the string "true", becomes false.
					target.setModelPropertyAsBoolean(name, Boolean.TRUE.equals(value));
					break;
				case ModelProperty.TYPE_STRING_ARRAY:
					if (value instanceof String[]) {
						// The array is cloned so the source and the copy do not share it.
						target.setModelPropertyAsStringArray(name, ((String[]) value).clone());
					}
					break;
				case ModelProperty.TYPE_ELEMENT:
					if (value instanceof ModelElement2) {
						// References are copied as they are, so both elements point at the same
						// referenced element.
						target.setModelPropertyAsMetaModelElement(name, (ModelElement2) value);
					}
					break;
				case ModelProperty.TYPE_COMPOSITE_ELEMENT:
					if (copy && value instanceof ModelElement2) {
						// Composite parts are duplicated with no parent. Without copy set they are
						// not carried over at all.
						ModelElement2 part = duplicate((ModelElement2) value, null, skipped);
						if (part != null) {
							target.setModelPropertyAsCompositeMetaModelElement(name, part);
						}
					}
					break;
				default:
					break;
			}
		}
	}

	/** The source's name, numbered when the parent already has a child of that name and type. */
	private static String uniqueName(ModelElement2 source, ModelElement parent) {
		String name = source.getName();
		if (name == null || parent == null || source.getAllowDuplicateName() != 0) {
			return name;
		}
		String candidate = name;
		// Numbering starts at 2: if the parent holds "Task" and "Task2" of the same type, the copy
		// is named "Task3".
		for (int i = 2; parent.getChildByName(source.getModelType(), candidate) != null; i++) {
			candidate = name + i;
		}
		return candidate;
	}
}
