package icons;

/**
 * Exports a package diagram: its packages and subsystems (always exported, see
 * {@link ModelExporter#PACKAGE_TYPES}) and the other shapes the diagram supports, as the default
 * exporter does.
 */
public class PackageDiagramExporter extends ElementExporter {
}
