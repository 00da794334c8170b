/*
 * Adds a name and a set of flow paths to a Session.
 */
package icons;

/**
 * A named layout session that also keeps the paths found through the flows of a diagram, next to
 * the routes its links follow.
 */
public class Artifact extends Session {
	private String name;
	/**
	 * The array is stored and returned as given; the setter makes no copy.
	 */
	private Path[] paths;

	public Artifact(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The paths, or null when none are kept. */
	public Path[] getPaths() {
		return paths;
	}

	public void setPaths(Path[] paths) {
		this.paths = paths;
	}
}
