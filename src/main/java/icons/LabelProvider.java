package icons;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Provides basic labels and icons for elements.
 * <p>
 * During an export it also keeps the label (the localized id) each exported element was written
 * under, so that {@link #apply} can add the table of labels to the exported workbook.
 */
public class LabelProvider implements ElementPresentation<DiagramElement>
{
  /** The exported elements by the label they were written under, in export order. */
  private final Map<String, ModelElement2> labels = new LinkedHashMap<String, ModelElement2>();

  /**
   * Records that the element was written under the label. A label registered again keeps its
   * place and names the later element.
   *
   * @param element exported element.
   * @param id label (localized id) it was written under.
   */
  public void register(ModelElement2 element, String id)
  {
    if (element != null && id != null)
    {
      labels.put(id, element);
    }
  }

  /**
   * Returns the element written under the label, or null.
   *
   * @param id label.
   * @return element.
   */
  public ModelElement2 getElement(String id)
  {
    return labels.get(id);
  }

  /**
   * Adds the "Labels" sheet to the workbook, after all other sheets: a header row, one row per
   * exported diagram (when diagrams were exported), then one row per registered element with its
   * label, name and type.
   *
   * @param context workbook being written.
   * @param options export options of the run.
   * @param selections exported diagrams, or null for a model export.
   * @param profile export settings of the run.
   */
  public void apply(ReportContext2 context, ExportOptions options, DiagramElement3[] selections, ExportSettings profile)
  {
    ReportSheet sheet = new ReportSheet("Labels", Integer.MAX_VALUE);
    String[] headers = { "Label", "Name", "Type" };
    for (int column = 0; column < headers.length; column++)
    {
      sheet.addCell(new TextCell(column, 0, headers[column]));
    }
    sheet.setHeaderRows(1);
    int row = 1;
    if (selections != null)
    {
      for (DiagramElement3 diagram : selections)
      {
        sheet.addCell(new TextCell(0, row, diagram.getId()));
        sheet.addCell(new TextCell(1, row, diagram.getName()));
        sheet.addCell(new TextCell(2, row, diagram.getDiagramType()));
        row++;
      }
    }
    for (Map.Entry<String, ModelElement2> entry : labels.entrySet())
    {
      ModelElement2 element = entry.getValue();
      sheet.addCell(new TextCell(0, row, entry.getKey()));
      sheet.addCell(new TextCell(1, row, element.getNickname()));
      sheet.addCell(new TextCell(2, row, element.getModelType()));
      row++;
    }
    context.addSheet(sheet);
  }

  /**
   * Returns the user-friendly name for the element.
   *
   * @param element element to return name for.
   * @return name.
   */
  public String getLabel(DiagramElement element)
  {
    return element.getNickname();
  }

  /**
   * Returns the icon for the element.
   *
   * @param element element to return icon for.
   * @return icon.
   */
  public Icon getIcon(DiagramElement element)
  {
    // Meta model elements supply their own icon; all other elements get one from the shared BPMN
    // icon factory.
    if (element instanceof MetaModelElement)
    {
      return ((MetaModelElement) element).getIcon();
    }
    else
    {
      return BpmnIconFactory.getInstance().getDiagramElementIcon(element);
    }
  }
}
