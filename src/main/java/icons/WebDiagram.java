/*
 * Abstract web wireframe diagram whose constructor registers the web element type list under the
 * web diagram table name.
 */
package icons;

public
abstract
class WebDiagram extends WireframeDiagramBase {

/**** BEGIN ClassData ****/
  public static final
  String webTagA = "0edBrFm";

  private static final
  String[] webElementTypeNames = new String[] {
    "WFWebAnnotation",
    "WFWebBrowser",
    "WFWebButton",
    "WFWebCheckBox",
    "WFWebComboBox",
    "WFWebImage",
    "WFWebLabel",
    "WFWebPanel",
    "WFWebProgressBar",
    "WFWebRadioButton",
    "WFWebTable",
    "WFWebTextField"
  };
/**** END ClassData ****/

/**** BEGIN Methods ****/
  public
  WebDiagram()
  {
    // Follows the same pattern as the other wireframe diagrams, passing false as the last flag.
    super("WFWebDiagram", webElementTypeNames, false);
  }
/**** END Methods ****/
}
