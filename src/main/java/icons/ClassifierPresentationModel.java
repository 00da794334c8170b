/*
 * Implemented by ClassifierShapeBase, which stores this value under its showEnumerationLiterals
 * int property.
 */
package icons;

/**
 * What a classifier's presentation tells about the compartments it shows: here, the visibility
 * of the enumeration literals (0 the diagram default, which shows them; 1 shown; 2 hidden).
 */
public interface ClassifierPresentationModel {
	int getEnumerationLiteralVisibility();
}
