/*
 * Converts an internal grid diagram into the plugin API's grid view. Each column becomes a title
 * plus a wrapped column model. Each row becomes a wrapped element with four arrays, one slot per
 * cell: wrapped values, display strings, tooltips and editable flags. Cell values are wrapped by
 * type (single elements, element arrays, and selection holders of elements or diagrams), and other
 * values pass through unchanged. A diagram of another type, or any exception, falls back to the
 * base implementation.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IGridDiagramUIModel;
import com.vp.plugin.model.IGridDiagramColumn;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

final class GridDiagramAdapter extends GridDiagramBase {
   @Override
   public GridUIData createGridDiagram(IGridDiagramUIModel model, IProject project) {
      try {
         Project currentProject = ((ProjectModel)project).getProject();
         ModelRepository repository = currentProject.getRepository();
         DiagramElement3 diagramElement = ((ReportDiagramModel)model).getDiagramElement();
         if (diagramElement instanceof DiagramElement4) {
            GridLayout dataBuilder = GridLayout.build((DiagramElement4)diagramElement, currentProject);
            GridUIData gridUIData = new GridUIData();
            GridColumn[] gridColumnData = dataBuilder.getColumns();
            // Column, row and value arrays are used without null checks; a null one throws, and
            // the catch then returns the base implementation's result.
            GridColumnUI[] gridColumnUI = new GridColumnUI[gridColumnData.length];

            for(int i = 0; i < gridColumnUI.length; ++i) {
               String title = gridColumnData[i].getTitle();
               // The wrapper is cast to IGridDiagramColumn; a column model that wraps to another
               // type throws, which also leads to the base result.
               IGridDiagramColumn iGridDiagramColumn = (IGridDiagramColumn)MetaModelElementWrapper.wrap(gridColumnData[i].getColumn());
               gridColumnUI[i] = new GridColumnUI(title, iGridDiagramColumn);
            }

            gridUIData.setColumns(gridColumnUI);
            GridRow[] gridRowData = dataBuilder.getRows();
            GridRowUI[] gridRowUI = new GridRowUI[gridRowData.length];

            for(int i = 0; i < gridRowUI.length; ++i) {
               DiagramElement rowElement = gridRowData[i].getElement();
               MetaModelElementWrapper iModelElement = MetaModelElementWrapper.wrap(rowElement.getMetaModelElement());
               Object[] objects = gridRowData[i].getValues();
               // All four per-cell arrays are sized from the row's values, so index j refers to
               // the same cell in each.
               Object[] wrappedValues = new Object[objects.length];
               String[] strings = new String[objects.length];
               String[] tooltips = new String[objects.length];
               boolean[] editableFlags = new boolean[objects.length];

               for(int j = 0; j < objects.length; ++j) {
                  if (objects[j] instanceof DiagramElement) {
                     wrappedValues[j] = MetaModelElementWrapper.wrap(((DiagramElement)objects[j]).getMetaModelElement());
                  } else if (objects[j] instanceof DiagramElement[]) {
                     DiagramElement[] diagramElements = (DiagramElement[])objects[j];
                     IModelElement[] iModelElements = new IModelElement[diagramElements.length];

                     for(int k = 0; k < iModelElements.length; ++k) {
                        iModelElements[k] = MetaModelElementWrapper.wrap(diagramElements[k].getMetaModelElement());
                     }

                     wrappedValues[j] = iModelElements;
                  } else if (objects[j] instanceof SelectionHolder) {
                     ElementSelection elementSelection = ((SelectionHolder)objects[j]).getSelection();
                     if (elementSelection != null) {
                        if (elementSelection.isElements) {
                           DiagramElement[] diagramElements = elementSelection.elementList;
                           if (diagramElements != null) {
                              IModelElement[] iModelElements = new IModelElement[diagramElements.length];

                              for(int k = 0; k < iModelElements.length; ++k) {
                                 iModelElements[k] = MetaModelElementWrapper.wrap(diagramElements[k].getMetaModelElement());
                              }

                              wrappedValues[j] = iModelElements;
                           }
                        } else {
                           DiagramElement3[] diagramElements = elementSelection.diagramList;
                           if (diagramElements != null) {
                              IDiagramUIModel[] iDiagramUIModels = new IDiagramUIModel[diagramElements.length];

                              for(int k = 0; k < iDiagramUIModels.length; ++k) {
                                 iDiagramUIModels[k] = MetaModelElementWrapper.wrapDiagram(diagramElements[k]);
                              }

                              wrappedValues[j] = iDiagramUIModels;
                           }
                        }
                     }
                  } else {
                     // Values of any other type, such as strings or numbers, are passed on
                     // unwrapped.
                     wrappedValues[j] = objects[j];
                  }

                  // The display string is formatted from the raw value, not the wrapped one, using
                  // the row element and repository as context.
                  strings[j] = GridRow.formatValue(objects[j], rowElement, repository);
                  tooltips[j] = gridRowData[i].getTooltip(j);
                  editableFlags[j] = gridRowData[i].isEditable(j);
               }

               // Each row keeps a reference to gridUIData, which receives the finished rows only
               // after the loop ends.
               gridRowUI[i] = new GridRowUI(gridUIData, iModelElement, wrappedValues, strings, tooltips, editableFlags, gridRowData[i].getFlags());
            }

            gridUIData.setRows(gridRowUI);
            return gridUIData;
         }
      } catch (Exception ex) {
         ErrorLogger.logError(ex);
      }

      return super.createGridDiagram(model, project);
   }
}
