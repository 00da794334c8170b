/*
 * Diagram element fixed to the ProfileDiagram type by its only constructor.
 */
package icons;

/** A profile diagram (type "ProfileDiagram"): shows the stereotypes of a profile. */
public class ProfileDiagram extends DiagramElement3 {
	public static final String DIAGRAM_TYPE = "ProfileDiagram";

	public ProfileDiagram() {
		super(DIAGRAM_TYPE);
	}
}
