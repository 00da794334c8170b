package icons;

import javax.swing.Icon;

/**
 * Provides basic labels and icons for elements.
 */
public class LabelProvider implements ElementPresentation<DiagramElement>
{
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
