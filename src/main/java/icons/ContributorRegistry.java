/*
 * Keeps one shared map from shape kind to policy contributor. Both methods lock the instance, so
 * registering and lookups from several threads don't interfere.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The policy contributors of shape kinds: at most one per kind; a new one replaces the old.
 */
public final class ContributorRegistry {
	private static final ContributorRegistry INSTANCE = new ContributorRegistry();

	private final Map<String, PolicyContributor> contributors = new HashMap<String, PolicyContributor>();

	private ContributorRegistry() {
	}

	public static ContributorRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(String shapeKind, PolicyContributor contributor) {
		// Registering a null contributor for a kind makes later lookups of that kind give null.
		contributors.put(shapeKind, contributor);
	}

	/** The contributor of the shape kind, or null when none is registered. */
	public synchronized PolicyContributor getContributor(String shapeKind) {
		// A null kind always gives null, even when something was registered under null.
		return shapeKind == null ? null : contributors.get(shapeKind);
	}
}
