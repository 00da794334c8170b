/*
 * Value holder for a profile; getDiagramTypes returns a copy of the array, or null when none was
 * given.
 */
package icons;

/** A diagram profile: a name and the diagram types it offers together. */
public class ProfileInfo {

	private final String name;

	private final String[] diagramTypes;

	public ProfileInfo(String name, String[] diagramTypes) {
		this.name = name;
		this.diagramTypes = diagramTypes;
	}

	public String getName() {
		return name;
	}

	public String[] getDiagramTypes() {
		return diagramTypes == null ? null : diagramTypes.clone();
	}
}
