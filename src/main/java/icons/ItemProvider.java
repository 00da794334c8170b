/*
 * Supplies a browse panel with its repository and a key for matching restored state; by default
 * the provider is its own key.
 */
package icons;

/**
 * What a browse panel shows the items of: a project (or a part of one) with its model
 * repository. The key identifies it when a panel's saved state is restored.
 */
public interface ItemProvider {
	ModelRepository getRepository();

	/** The key a saved view state is matched against: the provider itself by default. */
	default Object getKey() {
		return this;
	}
}
