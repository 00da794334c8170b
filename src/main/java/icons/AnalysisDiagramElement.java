/*
 * Interface whose default method reads the "analysisDiagramIds" model property as a string array,
 * so implementers need only ModelElement2's property support.
 */
package icons;

/**
 * A model element taken over from an analysis diagram: its "analysisDiagramIds" property holds
 * the ids of the analysis diagrams it is shown on.
 */
public interface AnalysisDiagramElement extends ModelElement2 {

	/** The ids of the element's analysis diagrams; null when none are recorded. */
	default String[] getAnalysisDiagramIds() {
		return getModelPropertyAsStringArray("analysisDiagramIds");
	}
}
