/*
 * Keeps a process-wide registry of node creators in two parallel lists, which register appends to
 * together under the instance lock. A lookup scans them in registration order and takes the first
 * type the object is an instance of, so an earlier entry for a supertype wins over a later one for
 * a subtype.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Makes the model tree's node for an object: by the creator registered for its class (the first
 * one registered that fits), else a {@link FolderNode} for any model element.
 */
public final class TreeNodeFactory {
	private static final TreeNodeFactory INSTANCE = new TreeNodeFactory();

	private final List<Class<?>> types = new ArrayList<Class<?>>();
	private final List<BiFunction<Object, TreeOptions, ElementTreeNode>> creators = new ArrayList<BiFunction<Object, TreeOptions, ElementTreeNode>>();

	private TreeNodeFactory() {
	}

	public static TreeNodeFactory getInstance() {
		return INSTANCE;
	}

	/** Registers how nodes for objects of the type are made. */
	public synchronized void register(Class<?> type, BiFunction<Object, TreeOptions, ElementTreeNode> creator) {
		types.add(type);
		creators.add(creator);
	}

	/** Whether a node can be made for the object. */
	public synchronized boolean canCreate(Object object) {
		return creatorFor(object) != null || object instanceof ModelElement2;
	}

	/** The node for the object, or null when none can be made. */
	public ElementTreeNode createNode(Object object, TreeOptions options) {
		BiFunction<Object, TreeOptions, ElementTreeNode> creator;
		synchronized (this) {
			creator = creatorFor(object);
		}
		// The creator runs outside the lock, so other threads can register or look up while it
		// builds the node.
		if (creator != null) {
			return creator.apply(object, options);
		}
		return object instanceof ModelElement2 ? new FolderNode((ModelElement2) object, options) : null;
	}

	private BiFunction<Object, TreeOptions, ElementTreeNode> creatorFor(Object object) {
		// A null object matches nothing, so createNode returns null and canCreate false for it.
		for (int i = 0; object != null && i < types.size(); i++) {
			if (types.get(i).isInstance(object)) {
				return creators.get(i);
			}
		}
		return null;
	}
}
