/*
 * A process-wide singleton that maps universal master names to ElementFactory classes under its
 * own lock. getFactory chooses a class under the lock, then creates it outside the lock through
 * its no-argument constructor and hands it the identity with registerType.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Which importer builds the shapes of a master. Importer classes are registered under a master's
 * universal name (after mapping, see VisioDocumentReader#readNameIdentity); a master with no class
 * of its own is imported by the default class (TextShapeImporter: the shape's text gives its
 * name). Each call makes a new importer registered for the master's identity, since an importer
 * keeps the identity it builds shapes of.
 */
public class FactoryRegistry {

	private static final FactoryRegistry INSTANCE = new FactoryRegistry();

	private final Map<String, Class<? extends ElementFactory>> factories = new HashMap<String, Class<? extends ElementFactory>>();
	private Class<? extends ElementFactory> defaultFactory = TextShapeImporter.class;

	public static FactoryRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(String nameU, Class<? extends ElementFactory> factory) {
		factories.put(nameU, factory);
	}

	public synchronized void unregister(String nameU) {
		factories.remove(nameU);
	}

	/** The class for masters with none of their own; null leaves such shapes out. */
	public synchronized void setDefaultFactory(Class<? extends ElementFactory> factory) {
		defaultFactory = factory;
	}

	/**
	 * An importer for the identity: of the class registered for its name, else for its name before
	 * mapping, else of the default class; null when there is none or it cannot be made.
	 */
	public ElementFactory getFactory(NameIdentity identity) {
		Class<? extends ElementFactory> type;
		synchronized (this) {
			// A null identity skips both lookups and falls to the default class, which then
			// receives null in registerType.
			type = identity == null ? null : factories.get(identity.getNameU());
			if (type == null && identity != null && identity.getOriginalNameU() != null) {
				type = factories.get(identity.getOriginalNameU());
			}
			if (type == null) {
				type = defaultFactory;
			}
		}
		// Reached only when the default class has been set to null.
		if (type == null) {
			return null;
		}
		try {
			// A class without a usable no-argument constructor, or one whose constructor throws,
			// is logged and yields null instead of ending the import.
			ElementFactory factory = type.getDeclaredConstructor().newInstance();
			factory.registerType(identity);
			return factory;
		}
		catch (ReflectiveOperationException e) {
			ErrorLogger.logException(e);
			return null;
		}
	}
}
