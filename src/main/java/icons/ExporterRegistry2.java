/*
 * Maps diagram type strings to exporter classes and creates a new exporter on each lookup.
 * getHandler instantiates the mapped class through its no-argument constructor. An unmapped type
 * or a failed instantiation falls back to a plain ElementExporter, so callers always receive a
 * non-null exporter.
 */
package icons;

import java.util.Hashtable;
import java.util.Map;

public class ExporterRegistry2 {

  /**
   * Filled once in the static initializer and only read afterwards; Hashtable makes each lookup
   * synchronized.
   */
  private static Map handlers = new Hashtable();
  static {
    // ER and ORM diagrams share one exporter class.
    handlers.put("ERDiagram", ErDiagramExporter.class);
    handlers.put("ORMDiagram", ErDiagramExporter.class);
    handlers.put("RequirementDiagram", RequirementDiagramExporter.class);
    handlers.put("ClassDiagram", ClassDiagramExporter.class);
    handlers.put("StateDiagram", StateDiagramExporter.class);
    handlers.put("PackageDiagram", PackageDiagramExporter.class);
    handlers.put("ComponentDiagram", ComponentDiagramExporter.class);
    handlers.put("DeploymentDiagram", DeploymentDiagramExporter.class);
    handlers.put("BusinessProcessDiagram", BusinessProcessExporter.class);
    handlers.put("InteractionOverviewDiagram", InteractionOverviewExporter.class);
    handlers.put("OrganizationChart", OrganizationChartExporter.class);
    handlers.put("EPCDiagram", EpcDiagramExporter.class);
    handlers.put("ProcessMapDiagram", ProcessMapExporter.class);
    handlers.put("FreehandDiagram", FreehandExporter.class);
    handlers.put("CRCCardDiagram", CrcCardExporter.class);
    handlers.put("GridDiagram", GridDiagramExporter.class);
    
    handlers.put("SoaMLServiceInterfaceDiagram", SoaMLInterfaceExporter.class);
    handlers.put("SoaMLServiceParticipantDiagram", SoaMLParticipantExporter.class);
    handlers.put("SoaMLServiceContractDiagram", SoaMLContractExporter.class);
    handlers.put("SoaMLServicesArchitectureDiagram", SoaMLArchitectureExporter.class);
    handlers.put("SoaMLServiceCategorizationDiagram", SoaMLCategorizationExporter.class);
  }

  public static ShapeExporter getHandler(DiagramElement3 diagram) {
    ShapeExporter exporter = null;
    String type = diagram.getType();
    // Looks up the exact type string; any type not listed above yields null here and then gets an
    // ElementExporter.
    Class lHandlerClass = (Class) handlers.get(type);
    if (lHandlerClass != null) {
      try {
        // Class.newInstance needs an accessible no-argument constructor; any Exception it throws
        // is logged, not propagated.
        exporter = (ShapeExporter) lHandlerClass.newInstance();
      }
      catch (Exception e) {
        ErrorLogger.error("lHandlerClass " + lHandlerClass);
        ErrorLogger.log(e);
      }
    }
    if (exporter == null) {
      exporter = new ElementExporter();
    }
    return exporter;
  }

}
