/*
 * A LoadSession subclass that adds no state. of() returns a session unchanged when it already is a
 * LoadContext; otherwise it wraps the session in a context that shares its repository and element
 * list.
 */
package icons;

/**
 * A load of model elements (see {@link LoadSession}).
 */
public class LoadContext extends LoadSession {

	public LoadContext(ModelRepository repository) {
		super(repository);
	}

	/** A context of the same load as the session. */
	public LoadContext(LoadSession session) {
		super(session);
	}

	/** The session as a load context. */
	public static LoadContext of(LoadSession session) {
		return session instanceof LoadContext ? (LoadContext) session : new LoadContext(session);
	}
}
