/*
 * Adds nothing to ModelElementExporter, so it exports whatever the inherited methods produce.
 */
package icons;

public class GenericPropertyRows extends ModelElementExporter {
}
