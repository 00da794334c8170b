/*
 * Node3 that pairs the AppState store with an element id. It only holds and returns the two values
 * given at construction, and neither can change afterwards.
 */
package icons;

/**
 * A node of a model read from XML, bound to the store its element is kept in and naming the
 * element by id.
 */
public class DatabaseNode implements Node3 {
	private final AppState database;
	private final String id;

	public DatabaseNode(AppState database, String id) {
		this.database = database;
		this.id = id;
	}

	public AppState getDatabase() {
		return database;
	}

	public String getId() {
		return id;
	}
}
