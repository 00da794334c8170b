/*
 * An ExportMarker implementation that declares no members of its own.
 */
package icons;

public class EmptyExportMarker implements ExportMarker {
}
