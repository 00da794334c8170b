/*
 * Abstract desktop wireframe diagram that registers its own element type list under the desktop
 * diagram table name, with no state or methods beyond the constructor.
 */
package icons;

public
abstract
class DesktopDiagram extends WireframeDiagramBase {

/**** BEGIN ClassData ****/
  public static final
  String desktopTagA = "0edAppFm";

  /**
   * Mixes desktop types with some Android, iOS and web types, so those element types are also
   * passed to the base as nested types.
   */
  private static final
  String[] desktopElementTypeNames = new String[] {
    "WFDesktopAccordionPanel",
    "WFDesktopDialog",
    "WFDesktopFrame",
    "WFDesktopMenu",
    "WFDesktopMenuBar",
    "WFDesktopPanel",
    "WFDesktopScrollBar",
    "WFDesktopSpinner",
    "WFDesktopSplitBar",
    "WFDesktopToolbar",
    "WFDesktopTree",
    "WFAndroidListView",
    "WFAndroidSeekBar",
    "WFIOSSegmentedControl",
    "WFWebButton",
    "WFWebCheckBox",
    "WFWebComboBox",
    "WFWebImage",
    "WFWebLabel",
    "WFWebProgressBar",
    "WFWebRadioButton",
    "WFWebTable",
    "WFWebTextField",
    "WFWebAnnotation"
  };
/**** END ClassData ****/

/**** BEGIN Methods ****/

  public
  DesktopDiagram()
  {
    super("WFDesktopDiagram", desktopElementTypeNames, false);
  }

/**** END Methods ****/

}
