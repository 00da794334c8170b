/*
 * Resolves a linked element to the parsed JSON of its stored record. It walks from the view to its
 * project, then to the project's data store, then to the record with the element's id. A missing
 * project, store, id or record at any step yields null rather than an exception.
 */
package icons;

/**
 * Gives the stored record (see {@link DiagramLinked}) of an element of the project a diagram view
 * shows.
 */
public class StoredSourceResolver {
	private final DiagramView view;

	public StoredSourceResolver(DiagramView view) {
		this.view = view;
	}

	/** The element's record in the view's project store; null without a project or record. */
	public JsonObject sourceFor(DiagramLinked element) {
		Project project = view.getProject();
		Transaction store = project == null ? null : project.getDataStore();
		ElementRecord record = store == null || element.getId() == null ? null : store.getElements().findRecord(element.getId());
		return record == null ? null : JsonParser.parse(record.getContent());
	}
}
