/*
 * Converts an internal matrix diagram into the plugin API's matrix view. For each cell, the two
 * related elements are wrapped and passed on with the cell's value, text, style, colour, tooltip
 * and state. Row and column elements are wrapped alongside their titles and labels. Nothing here
 * checks for null: a null array, cell or element throws, and the catch then returns the base
 * implementation's result.
 */
package icons;

import com.vp.plugin.diagram.IMatrixDiagramUIModel;
import com.vp.plugin.model.IProject;

final class MatrixDiagramAdapter extends MatrixAdapterBase {
   @Override
   public MatrixUIData createMatrixDiagram(IMatrixDiagramUIModel model, IProject project) {
      try {
         Project currentProject = ((ProjectModel)project).getProject();
         DiagramElement3 diagramElement = ((ReportDiagramModel)model).getDiagramElement();
         if (diagramElement instanceof MatrixDiagram) {
            MatrixData matrixData = MatrixBuilder.build((MatrixDiagram)diagramElement, currentProject);
            MatrixCellSpec[][] matrixCellSpec = matrixData.getCells();
            // Each inner array is sized from its own spec row, so an uneven grid keeps its shape.
            MatrixCellUI[][] matrixCellUI = new MatrixCellUI[matrixCellSpec.length][];

            for(int i = 0; i < matrixCellUI.length; ++i) {
               matrixCellUI[i] = new MatrixCellUI[matrixCellSpec[i].length];

               for(int j = 0; j < matrixCellUI[i].length; ++j) {
                  MatrixCellSpec cellSpec = matrixCellSpec[i][j];
                  // getFirst and getSecond supply the two elements the cell links; both become
                  // model wrappers for the cell view.
                  MetaModelElementWrapper labelFromModel1 = MetaModelElementWrapper.wrap(cellSpec.getFirst().getMetaModelElement());
                  MetaModelElementWrapper labelFromModel2 = MetaModelElementWrapper.wrap(cellSpec.getSecond().getMetaModelElement());
                  matrixCellUI[i][j] = new MatrixCellUI(labelFromModel1, labelFromModel2, cellSpec.getValue(), cellSpec.getText(), cellSpec.getStyle(), cellSpec.getColor(), cellSpec.getTooltip(), cellSpec.getState());
               }
            }

            DiagramElement[] elements = matrixData.getRowElements();
            MetaModelElementWrapper[] wrappedRowElements = new MetaModelElementWrapper[elements.length];

            for(int i = 0; i < wrappedRowElements.length; ++i) {
               wrappedRowElements[i] = MetaModelElementWrapper.wrap(elements[i].getMetaModelElement());
            }

            elements = matrixData.getColumnElements();
            MetaModelElementWrapper[] wrappedColumnElements = new MetaModelElementWrapper[elements.length];

            for(int i = 0; i < wrappedColumnElements.length; ++i) {
               wrappedColumnElements[i] = MetaModelElementWrapper.wrap(elements[i].getMetaModelElement());
            }

            // Titles and labels pass through as built; only the elements are wrapped.
            return new MatrixUIData(matrixData.getRowTitle(), matrixData.getColumnTitle(), wrappedRowElements, matrixData.getRowLabels(), wrappedColumnElements, matrixData.getColumnLabels(), matrixCellUI);
         }
      } catch (Exception ex) {
         ErrorLogger.logError(ex);
      }

      return super.createMatrixDiagram(model, project);
   }
}
