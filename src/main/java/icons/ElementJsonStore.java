/*
 * Turns a diagram element into its stored JSON record: it takes the element's id, looks up the
 * record in the project store, and parses the record's content.
 */
package icons;

/**
 * Reads the stored records of elements kept in a project store (see {@link DiagramLinked}) as
 * JSON objects.
 */
public class ElementJsonStore {
	private final Transaction store;

	public ElementJsonStore(Transaction store) {
		this.store = store;
	}

	/** The stored record of the element; null without a store or when it holds no record of the element. */
	public JsonObject getJson(DiagramElement element) {
		if (store == null || element == null) {
			return null;
		}
		// The cast makes DiagramLinked elements give their id through that type's getId; other
		// elements use DiagramElement's.
		String id = element instanceof DiagramLinked ? ((DiagramLinked) element).getId() : element.getId();
		// A null id skips the lookup and yields null.
		ElementRecord record = id == null ? null : store.getElements().findRecord(id);
		// The content is parsed anew on every call, so the caller gets a fresh JsonObject each
		// time.
		return record == null ? null : JsonParser.parse(record.getContent());
	}
}
