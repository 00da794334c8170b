package icons;

/**
 * Turns one diagram into an export sheet and registers the element templates that sheet needs.
 */
public interface ShapeExporter {

  /** build an excel notebook page for an encountered diagram */
  DiagramEntry buildSheet(
      DiagramElement3 diagram,
      ExportContext context,
      ModelRepository repository);

  /** find all needed diagram elements and put them in registry */
  void exportShapes(
      DiagramElement3 diagram,
      TemplateRegistry templates);
}
