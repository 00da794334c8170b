/*
 * Model element of type DBUniqueConstraint whose only extra state is a ColumnHolder, made lazily.
 * Saving adds the holder's element ids as one string-array property after the inherited ones.
 * Loading reads that array back and rebuilds the holder from the load context and the ids, so both
 * sides must use the same ColumnHolder.PROPERTY key.
 */
package icons;

import java.io.IOException;

/**
 * A unique constraint of a database entity (model type "DBUniqueConstraint"): the columns whose
 * values must be unique together, with a quality score and reason like the other scored
 * elements.
 */
public class UniqueConstraintElement extends QualityElement {

	public static final String MODEL_TYPE = "DBUniqueConstraint";

	private ColumnHolder columns;

	public UniqueConstraintElement(final ModelRepository repository) {
		// Wraps the repository in an anonymous ElementContext that only hands that repository
		// back.
		super(new ElementContext() {
			public ModelRepository getModelRepository() {
				return repository;
			}
		});
		setModelType(MODEL_TYPE);
	}

	/** The columns covered; with create true an empty holder is made when there is none. */
	public ColumnHolder getColumnHolder(boolean create) {
		if (columns == null && create) {
			columns = new ColumnHolder(this);
		}
		return columns;
	}

	@Override
	protected JsonObject r_save(final SaveContext session) throws IOException {
		final JsonObject result = super.r_save(session);
		// An absent or empty holder writes no property, so loading that JSON leaves columns null
		// rather than empty.
		if (columns != null && columns.metaModelElementCount() > 0) {
			ModelElement[] elements = columns.toMetaModelElementArray();
			String[] ids = new String[elements.length];
			for (int i = 0; i < elements.length; i++) {
				ids[i] = elements[i].getId();
			}
			r_saveSetProperty(result, ColumnHolder.PROPERTY, ids);
		}
		return result;
	}

	@Override
	protected void r_load(final JsonObject jobject, final LoadContext context) throws IOException, LoadException {
		super.r_load(jobject, context);
		// With a null default, a missing property gives null and leaves any holder already present
		// untouched.
		String[] ids = r_loadGetPropertyAsStringArray(jobject, ColumnHolder.PROPERTY, null);
		if (ids != null) {
			columns = new ColumnHolder(context, ids, this);
		}
	}
}
