package icons;

public interface LinkOpener {
  /**
   * A true result routes the link to openUrl instead of BrowserLauncher.
   */
  public boolean isUrl(String s);
  
  /**
   * Return false on failure to show an error message.
   */
  public boolean openUrl(String s);

  /**
   * Opens a link typed by the user. A model link (its last line scheme://diagram/id, or a shape,
   * connector or wireframe link, whose path is the diagram id) opens that diagram of the project;
   * a model element link opens the first diagram of the project that shows the element. Any other
   * text opens in the browser. Returns false when a model link finds nothing to open.
   */
  public static boolean open(String link, java.awt.Component parent, Project project) {
    if (link == null || link.trim().length() == 0) {
      return false;
    }
    ModelUri uri = new ModelUri(link.trim());
    if (!uri.isValid() || !Exporter.SCHEME.equals(uri.getScheme())) {
      BrowserLauncher.open(link.trim(), parent);
      return true;
    }
    DiagramProject diagrams = project == null ? null : project.getDiagramProject();
    if (diagrams == null || uri.getPath() == null) {
      return false;
    }
    DiagramElement3 diagram = null;
    if (uri.isModelElement()) {
      ModelElement2 element = project.getModelRepository().findById(uri.getPath());
      DiagramElement3[] all = element == null ? new DiagramElement3[0] : diagrams.getDiagrams();
      for (int i = 0; diagram == null && i < all.length; i++) {
        if (all[i].findShape(element) != null) {
          diagram = all[i];
        }
      }
    } else {
      diagram = diagrams.findDiagram(uri.getPath());
    }
    if (diagram == null) {
      return false;
    }
    diagrams.openDiagram(diagram);
    return true;
  }
}
