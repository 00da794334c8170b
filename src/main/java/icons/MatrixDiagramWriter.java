/*
 * Writes a matrix diagram's report section: the standard header, then the matrix drawn by the base
 * class through a WidthAutoCellContext, so its tables get auto width with the header turned off.
 * Sections come from MatrixSections, and the ModelContext path hands the diagram to
 * DiagramModelWriter.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

public class MatrixDiagramWriter extends BaseMatrixDiagramWriter implements DiagramSectionWriter {

    @Override
    protected MatrixSections createSections() {
        return new MatrixSections();
    }

    public boolean writeDiagram(IDiagramUIModel diagram, HtmlTable2 context, IProject project) {
        new DiagramHeaderWriter().writeHeader(diagram, context);
        writeMatrix(diagram, context, project);
        return true;
    }

    /** Writes the matrix into the report model of the context (see {@link DiagramModelWriter}). */
    public void write(IDiagramUIModel diagram, ModelContext context, IProject project) {
        new DiagramModelWriter().write(diagram, context);
    }

    public void writeMatrix(IDiagramUIModel matrixDiagram, HtmlTable2 context, IProject project) {
        final WidthAutoCellContext output;
        output = new WidthAutoCellContext(context);
        super.writeMatrix(matrixDiagram, context, project, output);
    }
}
