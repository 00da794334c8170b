/*
 * Wraps an association model element whose visibility, flags and ORM detail are all read and
 * written as named properties on the element through the Relationship base. create is the way to
 * get a usable association, since the constructor alone leaves both ends unset.
 */
package icons;

/**
 * An association (model type "Association") between the elements at its two
 * {@link ConnectionEnd}s, with a visibility and the abstract, leaf and derived flags.
 */
public class ConnectionModel extends Relationship implements RelationshipModel {

	public ConnectionModel(ModelRepository repository) {
		super("Association", repository);
	}

	/** Creates the association with two new, empty ends. */
	public static ConnectionModel create(ModelRepository repository) {
		ConnectionModel model = new ConnectionModel(repository);
		model.setFrom(new ConnectionEnd(repository));
		model.setTo(new ConnectionEnd(repository));
		return model;
	}

	/** The visibility; public when unset. */
	public VisibilityKind getVisibility() {
		// A null from forName falls back to public, so this getter never returns null.
		VisibilityKind kind = VisibilityKind.forName(getModelPropertyAsString("visibility"));
		return kind == null ? VisibilityKind.PUBLIC : kind;
	}

	public void setVisibility(VisibilityKind visibility) {
		// A null visibility stores a null string, which getVisibility then reads back as public.
		setModelPropertyAsString("visibility", visibility == null ? null : visibility.getName());
	}

	public boolean isAbstract() {
		return getModelPropertyAsBoolean("abstract");
	}

	public void setAbstract(boolean value) {
		setModelPropertyAsBoolean("abstract", value);
	}

	public boolean isLeaf() {
		return getModelPropertyAsBoolean("leaf");
	}

	public void setLeaf(boolean value) {
		setModelPropertyAsBoolean("leaf", value);
	}

	public boolean isDerived() {
		return getModelPropertyAsBoolean("derived");
	}

	public void setDerived(boolean value) {
		setModelPropertyAsBoolean("derived", value);
	}

	/** The ORM details of the association, or null when it has none. */
	public OrmAssociationDetail getOrmDetail() {
		ModelElement2 detail = getModelPropertyAsCompositeMetaModelElement("ormDetail");
		// A composite element of any other type under ormDetail is treated as absent rather than
		// cast.
		return detail instanceof OrmAssociationDetail ? (OrmAssociationDetail) detail : null;
	}

	/** Makes the detail the association's ORM details (null removes them). */
	public void setOrmDetail(OrmAssociationDetail detail) {
		setModelPropertyAsCompositeMetaModelElement("ormDetail", detail);
	}
}
