/*
 * Adds no members, so all export behavior comes from VisibilityExporter.
 */
package icons;

class ExporterStub
  extends VisibilityExporter
{}
