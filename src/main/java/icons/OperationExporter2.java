/*
 * Inherits the visibility-only property export with no additions.
 */
package icons;

class OperationExporter2 extends VisibilityExporter {
}
