/*
 * Uses ElementExporter's default behaviour with no extra included shape types.
 */
package icons;

public class ClassDiagramExporter extends ElementExporter {
}
