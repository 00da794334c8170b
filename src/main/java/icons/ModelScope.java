/*
 * Pairs a repository with a resolver so that code rebuilding a stored tree can pass both as one
 * value; the scope only holds them and never calls either itself.
 */
package icons;

/**
 * Where the nodes of a stored model tree find their model elements: first the repository by id,
 * then the resolver, which makes sense of a node the repository does not know (given the id of
 * the element holding it).
 */
public class ModelScope {

	/** Finds or makes the model element a stored node stands for. */
	public interface Resolver {

		/** The element for the node held by the element of parentId; null when there is none. */
		ModelElement2 resolve(JsonObject node, String parentId);

		/** The element for the node held by parent (null for a top-level node). */
		ModelElement2 resolve(JsonObject node, MetaModelId parent);
	}

	private final ModelRepository repository;

	private final Resolver resolver;

	/**
	 * Both are stored as given; null for either is not checked here.
	 */
	public ModelScope(ModelRepository repository, Resolver resolver) {
		this.repository = repository;
		this.resolver = resolver;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public Resolver getResolver() {
		return resolver;
	}
}
