/*
 * Converts an internal chart diagram into the plugin API's chart view data. It resolves the
 * project and diagram element behind the API objects, builds the chart data, then wraps every
 * column label, row label and cell in API model wrappers. Null entries in the label arrays and
 * cell grids stay null in the output. List codes that do not wrap to an IChartCode are dropped. If
 * the diagram is not a chart, or any step throws, the base class result is returned instead.
 */
package icons;

import com.vp.plugin.diagram.IChartDiagramUIModel;
import com.vp.plugin.model.IChartCode;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.util.Vector;

final class ChartDiagramAdapter extends ChartDiagramBase {
   @Override
   public ChartUIData createChartDiagram(IChartDiagramUIModel model, IProject project) {
      try {
         // Both casts assume the API objects are the application's own implementations; any other
         // implementation throws ClassCastException, which the catch turns into the base class
         // result.
         Project currentProject = ((ProjectModel)project).getProject();
         DiagramElement3 diagramElement = ((ReportDiagramModel)model).getDiagramElement();
         if (diagramElement instanceof ChartDiagram) {
            ChartData chartData = ChartDataFactory.build((ChartDiagram)diagramElement, currentProject);
            DiagramElement[] labelElements = chartData.getColumnLabels();
            // Stays null when the chart has no column labels, so the result tells "no labels"
            // apart from an empty array.
            IModelElement[] wrappedColumnLabels = null;
            if (labelElements != null) {
               wrappedColumnLabels = new IModelElement[labelElements.length];

               for(int i = 0; i < wrappedColumnLabels.length; ++i) {
                  if (labelElements[i] != null) {
                     wrappedColumnLabels[i] = MetaModelElementWrapper.wrap(labelElements[i].getMetaModelElement());
                  }
               }
            }

            // The same variable is reused for row labels, since the column labels are already
            // copied into wrappedColumnLabels.
            labelElements = chartData.getRowLabels();
            IModelElement[] wrappedRowLabels = null;
            if (labelElements != null) {
               wrappedRowLabels = new IModelElement[labelElements.length];

               for(int i = 0; i < wrappedRowLabels.length; ++i) {
                  if (labelElements[i] != null) {
                     wrappedRowLabels[i] = MetaModelElementWrapper.wrap(labelElements[i].getMetaModelElement());
                  }
               }
            }

            ChartCellSpec[][] cellSpecs = chartData.getCells();
            ChartCellUI[][] cellUIs = (ChartCellUI[][])null;
            if (cellSpecs != null) {
               // Only the outer length is fixed here because each row is sized from its own spec
               // row, so uneven grids keep their shape; a null spec row leaves a null row.
               cellUIs = new ChartCellUI[cellSpecs.length][];

               for(int i = 0; i < cellSpecs.length; ++i) {
                  if (cellSpecs[i] != null) {
                     cellUIs[i] = new ChartCellUI[cellSpecs[i].length];

                     for(int j = 0; j < cellSpecs[i].length; ++j) {
                        if (cellSpecs[i][j] != null) {
                           DiagramElement cellElement = cellSpecs[i][j].getRowElement();
                           MetaModelElementWrapper rowModel = null;
                           if (cellElement != null) {
                              rowModel = MetaModelElementWrapper.wrap(cellElement.getMetaModelElement());
                           }

                           cellElement = cellSpecs[i][j].getColumnElement();
                           MetaModelElementWrapper columnModel = null;
                           if (cellElement != null) {
                              columnModel = MetaModelElementWrapper.wrap(cellElement.getMetaModelElement());
                           }

                           ChartCodeElement codeElement = cellSpecs[i][j].getCode();
                           MetaModelElementWrapper codeModel = null;
                           if (codeElement != null) {
                              codeModel = MetaModelElementWrapper.wrap(codeElement.getMetaModelElement());
                              // The single code is kept only if its wrapper implements IChartCode;
                              // otherwise the cell gets a null code, so the later cast to
                              // IChartCode cannot fail.
                              if (!(codeModel instanceof IChartCode)) {
                                 codeModel = null;
                              }
                           }

                           ChartCodeElement[] codeElements = cellSpecs[i][j].getCodeList();
                           // Collects only list entries that are non-null and wrap to IChartCode;
                           // for a list of three where one is null and one wraps to another type,
                           // the cell gets a one-element array.
                           Vector vector = new Vector();
                           if (codeElements != null) {
                              for(int k = 0; k < codeElements.length; ++k) {
                                 if (codeElements[k] != null) {
                                    MetaModelElementWrapper listedCode = MetaModelElementWrapper.wrap(codeElements[k].getMetaModelElement());
                                    if (listedCode instanceof IChartCode) {
                                       vector.add(listedCode);
                                    }
                                 }
                              }
                           }

                           // A missing or empty code list gives a zero-length array here, never
                           // null.
                           IChartCode[] chartCodes = new IChartCode[vector.size()];
                           vector.toArray(chartCodes);
                           cellUIs[i][j] = new ChartCellUI(rowModel, columnModel, (IChartCode)codeModel, chartCodes);
                        }
                     }
                  }
               }
            }

            return new ChartUIData(wrappedColumnLabels, wrappedRowLabels, cellUIs);
         }
      } catch (Exception ex) {
         ErrorLogger.logError(ex);
      }

      // Reached when the element is not a chart diagram or when the conversion above threw.
      return super.createChartDiagram(model, project);
   }
}
