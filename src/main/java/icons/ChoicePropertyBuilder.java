/*
 * Registered for Choice elements, it inherits all behaviour from VisibilityExporter unchanged.
 */
package icons;

class ChoicePropertyBuilder extends VisibilityExporter {
}
