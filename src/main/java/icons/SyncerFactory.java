/*
 * Builds one registry lazily on the first request and returns that same one afterwards; the method
 * is synchronized so concurrent first calls cannot build two.
 */
package icons;

/**
 * Gives the sync actions of a code sync run the syncers that edit the code (of classes, methods,
 * fields): one registry, made on first use, whose syncers edit the IDE's source files.
 */
public class SyncerFactory {

	private SyncerRegistry registry;

	public synchronized SyncerRegistry getSyncerRegistry() {
		if (registry == null) {
			registry = new SyncerRegistry(new SourceClassSyncer(), new MethodSyncer(), new FieldSyncer());
		}
		return registry;
	}
}
