/*
 * What ImageMapExporter needs from one image: its image and map names, how to render it, its
 * elements, whether it covers a whole diagram, and an optional caption.
 */
package icons;

import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.diagram.IDiagramElement;

import java.awt.Rectangle;
import java.io.File;

interface ImageExportTarget {

    String getImageName();

    String getMapName();

    void exportImage(File file, ExportDiagramAsImageOption options, Rectangle modelBounds);

    IDiagramElement[] getElements(HtmlTable2 context);

    boolean isWholeDiagram();

    boolean hasCaption();

    String getCaption();

}
