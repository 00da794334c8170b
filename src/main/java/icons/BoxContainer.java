/*
 * Export context of one report-page box that keeps the box's placement properties for the output
 * written while it is processed.
 */
package icons;

/**
 * A box placed on a report page (see {@link BoxProperties}); the parts written while its template
 * children are processed are collected in it, in order (see {@link #getParts()}).
 */
public class BoxContainer extends ExportContext {

  private final BoxProperties properties;

  public BoxContainer(BoxProperties properties) {
    this.properties = properties;
  }

  public BoxProperties getProperties() {
    return properties;
  }
}
