/*
 * Holds a node spec and a stereotype name; each createFilter call returns a new
 * StereotypeMenuFilter, which reads that name back through this factory.
 */
package icons;

/**
 * Creates stereotype menu filters.
 */
class StereotypeFilterFactory implements CompletionFilterFactory {
	final String stereotypeName;
	final StereotypedNodeSpec element;
	StereotypeFilterFactory(StereotypedNodeSpec specifiedElement, String stereotypeNameToBeUsed) {
		element = specifiedElement;
		stereotypeName = stereotypeNameToBeUsed;
	}
	public CompletionFilter createFilter() {
		return new StereotypeMenuFilter(this);
	}
}
