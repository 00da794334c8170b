package icons;

/**
 * The settings of an export that writes the model as a tree of elements, each with its property
 * entries. Exporters that list their properties differently for such an export override
 * {@link ModelElementExporter#collectProperties(ModelElement2, java.util.List, java.util.Collection, TreeSettings)}.
 */
public class TreeSettings extends ExportOptions {
}
