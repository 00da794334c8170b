/*
 * Export target for a whole diagram: it names its image and map after the diagram id, renders
 * through the application's model conversion manager and takes its elements from the context, with
 * no caption.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;

import java.awt.Rectangle;
import java.io.File;

public class DiagramImageTarget implements ImageExportTarget {

    public final IDiagramUIModel diagram;

    public DiagramImageTarget(IDiagramUIModel diagram) {
        this.diagram = diagram;
    }

    /**
     * For a diagram id "D1" this gives "img-D1", and getMapName gives "map-D1".
     */
    public String getImageName() {
        return "img-" + diagram.getId();
    }

    public String getMapName() {
        return "map-" + diagram.getId();
    }

    /**
     * ImageMapExporter passes an empty Rectangle here and afterwards reads its position and width
     * to offset the area coordinates and to set the img originalWidth.
     */
    public void exportImage(File file, ExportDiagramAsImageOption options, Rectangle modelBounds) {
        ApplicationManager.instance()
                .getModelConvertionManager()
                .exportDiagramAsImage(this.diagram,
                                      file,
                                      options,
                                      modelBounds);
    }

    public IDiagramElement[] getElements(HtmlTable2 context) {
        return context.getElements(this.diagram, false);
    }

    public boolean isWholeDiagram() {
        return true;
    }

    public boolean hasCaption() {
        return false;
    }

    public String getCaption() {
        return null;
    }

}
