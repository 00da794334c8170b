/*
 * Reports how the user may reach a project document and zooms its active diagram. Both methods
 * read the document's project model on every call, so a document without a project model gives
 * NO_DOCUMENT and ignores zoom requests.
 */
package icons;

/**
 * The view of a project document: how the user may access it (0: full access, 1: read only, -1:
 * no document) and the zoom of its diagram being edited.
 */
public class DocumentView {

	public static final int FULL_ACCESS = 0;

	public static final int READ_ONLY = 1;

	public static final int NO_DOCUMENT = -1;

	private final ProjectDocument document;

	DocumentView(ProjectDocument document) {
		this.document = document;
	}

	public int getAccessMode() {
		Project project = document.getProjectModel();
		if (project == null) {
			return NO_DOCUMENT;
		}
		return project.isReadOnly() ? READ_ONLY : FULL_ACCESS;
	}

	/** Zooms the diagram being edited to the ratio, in percent. */
	public void setRatio(int ratio) {
		Project project = document.getProjectModel();
		DiagramElement3 diagram = project != null ? project.getActiveDiagram() : null;
		if (diagram != null && diagram.getEditor() != null && ratio > 0) {
			// The percent becomes a scale factor, so 150 gives 1.5; a zero or negative ratio never
			// gets here.
			diagram.getEditor().setZoom(ratio / 100.0);
		}
	}
}
