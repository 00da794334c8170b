package icons;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The use case diagram of the project's user story model (see UeXcelerInfo.getExtensionDiagram):
 * its shapes bind the use cases whose stories the story map shows.
 */
public class UseCaseDiagramBase extends DiagramElement3 {

	public static final String DIAGRAM_TYPE = "UseCaseDiagram";

	public UseCaseDiagramBase() {
		super(DIAGRAM_TYPE);
	}

	/** The top-level shapes of the diagram. */
	public Iterator childIterator() {
		return Arrays.asList(getChildren()).iterator();
	}
}
