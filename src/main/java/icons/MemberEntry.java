/*
 * Keeps a snapshot of a member's id, name and model type, together with the project repository, so
 * the live element can be fetched by id later.
 */
package icons;

/**
 * One member of a multi-valued property as a grid cell lists it (see {@link ActorEditor}): the
 * member's id, name and type, and the repository of the project it belongs to, where it is looked
 * up again by id.
 */
public class MemberEntry {

	private final String id;

	private final String name;

	private final String modelType;

	private final ModelRepository repository;

	public MemberEntry(ModelElement2 member, DiagramProject project) {
		// Both public constructors copy the same three values; they differ only in the type of the
		// member they accept.
		this(member.getId(), member.getNickname(), member.getModelType(), project);
	}

	public MemberEntry(DiagramElement member, DiagramProject project) {
		this(member.getId(), member.getNickname(), member.getModelType(), project);
	}

	private MemberEntry(String id, String name, String modelType, DiagramProject project) {
		this.id = id;
		this.name = name;
		this.modelType = modelType;
		// The repository is taken once, here; with a null project it stays null, and getElement
		// then always returns null.
		this.repository = project == null ? null : project.getRepository();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getModelType() {
		return modelType;
	}

	/** The member, looked up by id in the project's repository; null when it is gone or there is no project. */
	public ModelElement getElement() {
		// Looks the element up anew on every call instead of holding a reference to it.
		return repository == null ? null : repository.findById(id);
	}

	/** The name, as lists show the entry. */
	@Override
	public String toString() {
		// Returns null when the member had no name.
		return name;
	}
}
