/*
 * A process-wide map behind one shared instance, with bind and lookup synchronized on it;
 * getFactory reads it, and findElement is a separate static lookup by id.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the active diagram editor binds: the diagram to the panel hosting it, the editor to
 * its edit controller. Binding null (bind(null, null)) drops all bindings, as when the editor is
 * closed or disposed.
 */
public class EditorRegistry {

	private static final EditorRegistry instance = new EditorRegistry();

	private final Map bindings = new HashMap();

	public static EditorRegistry getDefault() {
		return instance;
	}

	/** Same as getDefault. */
	public static EditorRegistry getInstance() {
		return instance;
	}

	/** The factory of the editors of a story's references (see ReferencesTabPanel). */
	public ReferenceEditorFactory getFactory() {
		ReferenceEditorFactory factory = lookup(ReferenceEditorFactory.class);
		// When no factory is bound, a new one is made on each call and is not stored.
		return factory != null ? factory : new ReferenceEditorFactory();
	}

	/** Binds the key to the value; a null key drops all bindings. */
	public synchronized void bind(Object key, Object value) {
		if (key == null) {
			bindings.clear();
		} else if (value == null) {
			bindings.remove(key);
		} else {
			bindings.put(key, value);
		}
	}

	/** The value bound to the key; null when none is. */
	public synchronized <T> T lookup(Object key) {
		// The cast is unchecked: the caller's expected type decides T, and a value of another type
		// fails with a ClassCastException where the caller uses it.
		return (T) bindings.get(key);
	}

	/** The element of the context's model with the id, or null when there is none. */
	public static ModelElement2 findElement(ModelContext context, String id) {
		if (context == null || id == null || context.getModelRepository() == null) {
			return null;
		}
		return context.getModelRepository().findElementById(id);
	}
}
