/*
 * Keeps a per-repository cache of ID-pool elements and uses it to resolve, check and format user
 * IDs. poolsOf fills the cache lazily by scanning every non-deleted element for the idPool flag.
 * findPoolOf walks an element's parents against that list, and isTaken, formatId and assignPool
 * all build on it. Only prepare() (all repositories) and setIdPool (one repository) drop cached
 * lists, so the flag must be changed through setIdPool for later lookups to see it.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * User IDs and their pools. An element may carry a user ID (its "userID" property, such as
 * "12"). An ID pool is an element (a package, folder or the like, with its "idPool" flag set)
 * that numbers the elements inside it: their full IDs are the pool's name, a dot and the user ID
 * ("REQ.12"), and a user ID is used once per pool. The pools of a repository are looked up once
 * and kept until {@link #prepare()} reads them again.
 */
public class PoolUtils {

	public static final String USER_ID = "userID";
	public static final String ID_POOL = "idPool";

	private static final PoolUtils INSTANCE = new PoolUtils();

	/**
	 * Weak keys let a repository that is no longer referenced drop out of the map. The
	 * synchronized wrapper guards single calls, and poolsOf locks the map itself for its
	 * check-then-fill step.
	 */
	private static final Map<ModelRepository, List<ModelElement2>> POOLS = Collections.synchronizedMap(new WeakHashMap<ModelRepository, List<ModelElement2>>());

	protected PoolUtils() {
	}

	public static PoolUtils getInstance() {
		return INSTANCE;
	}

	/** Reads the pools of the active project again. */
	public static void prepare() {
		Project project = AppState.getInstance().getProject();
		// Drops the cached lists of every repository, not only the active one; the active
		// project's list is then rebuilt at once.
		POOLS.clear();
		if (project != null && project.getModelRepository() != null) {
			poolsOf(project.getModelRepository());
		}
	}

	/** Same as {@link #prepare()}. */
	public static void init() {
		prepare();
	}

	/** Reads the pools of the active project when they were not read yet. */
	public static void ensureLoaded() {
		Project project = AppState.getInstance().getProject();
		// Unlike prepare, nothing is cleared; poolsOf only scans when the repository has no list
		// yet.
		if (project != null && project.getModelRepository() != null) {
			poolsOf(project.getModelRepository());
		}
	}

	private static List<ModelElement2> poolsOf(ModelRepository repository) {
		if (repository == null) {
			return Collections.emptyList();
		}
		// Locking the map makes lookup, scan and put one step, so two threads cannot both scan the
		// same repository.
		synchronized (POOLS) {
			List<ModelElement2> pools = POOLS.get(repository);
			if (pools == null) {
				pools = new ArrayList<ModelElement2>();
				// Full scan of the repository, paid once per repository until its entry is
				// dropped.
				for (ModelElement element : repository.getAllElements()) {
					if (!element.isDeleted() && element.getModelPropertyAsBoolean(ID_POOL)) {
						pools.add(element);
					}
				}
				POOLS.put(repository, pools);
			}
			return pools;
		}
	}

	/** Makes the element an ID pool (or no longer one). */
	public static void setIdPool(ModelElement2 element, boolean pool) {
		element.setModelPropertyAsBoolean(ID_POOL, pool);
		// Removing the repository's entry forces the next lookup to rescan and see the new flag.
		POOLS.remove(element.getModelRepository());
	}

	/** The pool the element's user ID belongs to: the nearest enclosing ID pool, or null. */
	public static ModelElement2 findPoolOf(ModelElement2 element) {
		if (element == null) {
			return null;
		}
		List<ModelElement2> pools = poolsOf(element.getModelRepository());
		// Starts at the parent, so an element that is itself a pool is not its own pool. Example:
		// element 12 in pool REQ inside pool P gives REQ, the nearest.
		for (ModelElement2 parent = element.getParent(); parent != null; parent = parent.getParent()) {
			// List contains is a linear search, so each step up costs one pass over the pools.
			if (pools.contains(parent)) {
				return parent;
			}
		}
		return null;
	}

	/** Same as {@link #findPoolOf}. */
	public static ModelElement2 findPool(ModelElement2 element) {
		return findPoolOf(element);
	}

	/** The pool of the element of the project (see {@link #findPoolOf}); null when the element is not the project's. */
	public ModelElement2 find(Project project, ModelElement2 element) {
		// Repositories are compared by identity; an element of another repository gives null even
		// when it has a pool.
		if (project == null || element == null || element.getModelRepository() != project.getRepository()) {
			return null;
		}
		return findPoolOf(element);
	}

	/**
	 * Gives the element the user ID (null or blank removes it). An ID already taken in the
	 * element's pool is refused. The listeners of the element are told of a change (notify is
	 * kept for the callers that ask for it). Returns whether the element took the ID.
	 */
	public static boolean assignPool(ModelElement2 element, String userId, boolean notify) {
		// Trims the ID. Null, empty or whitespace-only input becomes null, which clears the
		// property. Example: "  12 " is stored as "12".
		String id = userId == null || userId.trim().length() == 0 ? null : userId.trim();
		// Clearing is never refused; only a non-null ID is checked against the pool.
		if (id != null && isTaken(element, id)) {
			return false;
		}
		// Returns whatever the property setter reports.
		return element.setModelPropertyAsString(USER_ID, id);
	}

	/** Same as {@link #assignPool}. */
	public static boolean setPool(ModelElement2 element, String userId, boolean notify) {
		return assignPool(element, userId, notify);
	}

	/** Whether another element of the same pool (or, without a pool, of the same type) has the ID. */
	static boolean isTaken(ModelElement2 element, String id) {
		ModelRepository repository = element.getModelRepository();
		if (repository == null) {
			return false;
		}
		// Computed once for this element; each other element with the same ID still costs its own
		// findPoolOf walk.
		ModelElement2 pool = findPoolOf(element);
		for (ModelElement other : repository.getAllElements()) {
			if (other != element && !other.isDeleted() && id.equals(other.getModelPropertyAsString(USER_ID))) {
				// With a pool, only elements under the same nearest pool clash. Without one, only
				// elements that also have no pool and share the model type clash. Example: two
				// pool-less elements of one type both holding "12" clash, while two of different
				// types do not.
				boolean samePool = pool != null ? findPoolOf(other) == pool
						: findPoolOf(other) == null && other.getModelType().equals(element.getModelType());
				if (samePool) {
					return true;
				}
			}
		}
		return false;
	}

	/** The full ID: the pool's name, a dot and the user ID; the user ID alone without a pool; null without an ID. */
	public static String formatId(ModelElement2 element) {
		String id = element == null ? null : element.getModelPropertyAsString(USER_ID);
		if (id == null) {
			return null;
		}
		ModelElement2 pool = findPoolOf(element);
		// The pool's name is concatenated as is, so a null name gives "null.12" for user ID 12.
		return pool == null ? id : pool.getName() + "." + id;
	}

	/**
	 * The id the diagram has in BPMN files: the "bpmnId" it was given (e.g. read from an imported
	 * file), else its own id made a valid XML id by a leading '_'.
	 */
	public static String getBpmnId(Project project, DiagramElement3 diagram) {
		// An empty bpmnId counts as unset. Example: no bpmnId and id "abc" gives "_abc"; a null id
		// gives null.
		String id = diagram.getPropertyValue("bpmnId");
		if (id != null && id.length() > 0) {
			return id;
		}
		return diagram.getId() == null ? null : "_" + diagram.getId();
	}

	/** The full ID as text; empty without an ID. */
	public static String poolTextOf(ModelElement2 element) {
		String id = formatId(element);
		return id == null ? "" : id;
	}

	/** Whether the elements of the context's repository are numbered in pools. */
	public static boolean hasPool(ElementContext context) {
		// Triggers the pool scan for the context's repository if it has not run yet; a null
		// repository gives an empty list, hence false.
		return context != null && !poolsOf(context.getModelRepository()).isEmpty();
	}

	/** Whether full IDs of the project carry a pool prefix. */
	public static boolean usesIdPrefix(Project project) {
		return project != null && !poolsOf(project.getModelRepository()).isEmpty();
	}

	/** Whether elements of the element's type have user IDs. */
	public boolean isUserTracked(ModelElement2 element) {
		if (element == null) {
			return false;
		}
		ModelDescriptor descriptor = ModelDescriptor.forType(element.getModelType());
		// Tracked when the type's descriptor declares userID, or when this element already holds a
		// value even though its type declares none.
		return (descriptor != null && descriptor.getProperty(USER_ID) != null) || element.getModelPropertyAsString(USER_ID) != null;
	}

	/** Whether the user ID field is shown for the element. */
	public boolean isIdVisible(ModelElement2 element) {
		return isUserTracked(element);
	}

	/** Whether the element may be given a user ID. */
	public boolean isAllowed(ModelElement2 element) {
		// Both must hold; an untracked element is refused even when it can be modified.
		return isUserTracked(element) && element.canModify();
	}
}
