/*
 * Export target for one state of a wireframe diagram: its names, rendering and elements are all
 * tied to both the diagram and the state. The state's nickname, when not blank, becomes the image
 * caption. It reports itself as not a whole diagram, so ImageMapExporter writes no areas for it.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ExportDiagramAsImageOption;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IWireframeDiagramUIModel;
import com.vp.plugin.model.IWFDState;

import java.awt.Rectangle;
import java.io.File;

public class WireframeStateImageTarget implements ImageExportTarget {

    public final IWireframeDiagramUIModel diagram;
    public final IWFDState state;

    public WireframeStateImageTarget(IWireframeDiagramUIModel diagram, IWFDState state) {
        this.diagram = diagram;
        this.state = state;
    }

    /**
     * Including the state id keeps the names distinct for each state; diagram W1 and state S2 give
     * "img-W1-S2".
     */
    public String getImageName() {
        return "img-" + diagram.getId() + "-" + state.getId();
    }

    public String getMapName() {
        return "map-" + diagram.getId() + "-" + state.getId();
    }

    public void exportImage(File file, ExportDiagramAsImageOption options, Rectangle modelBounds) {
        ApplicationManager.instance()
                .getModelConvertionManager()
                .exportWireframeDiagramAsImage(this.diagram,
                                               this.state,
                                               file,
                                               options,
                                               modelBounds);
    }

    /**
     * Elements are looked up under the key "diagramId:stateId", from the diagram elements shown in
     * this state.
     */
    public IDiagramElement[] getElements(HtmlTable2 context) {
        return context.getElements(
                this.diagram,
                this.diagram.getId() + ":" + this.state.getId(),
                this.diagram.getDiagramElements(this.state),
                false);
    }

    public boolean isWholeDiagram() {
        return false;
    }

    public boolean hasCaption() {
        String nickname = state.getNickname();
        // A blank nickname such as "  " means no caption row, while getCaption returns the
        // nickname untrimmed.
        return nickname != null && nickname.trim().length() > 0;
    }

    public String getCaption() {
        return state.getNickname();
    }

}
