/*
 * Inherits the visibility-only property export with no additions.
 */
package icons;

class AttributeExporter extends VisibilityExporter {
}
