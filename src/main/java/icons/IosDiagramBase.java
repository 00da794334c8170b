/*
 * Abstract wireframe base that keeps the iOS element type list for subclasses and passes its
 * constructor arguments unchanged to the wireframe base.
 */
package icons;

/** IosDiagramBase
  * Wireframe diagram base holding the iOS element types.
  */
public
abstract
class IosDiagramBase extends WireframeDiagramBase {

/**** BEGIN ClassData ****/
  protected static final
  String[] iosElementTypeNames = new String[] {
    "WFIPhone",
    "WFIPad",
    "WFIOSDatePicker",
    "WFIOSPickerView",
    "WFIOSProgressView",
    "WFIOSSlider",
    "WFIOSActionSheet",
    "WFIOSSegmentedControl",
    "WFIOSPageControl",
    "WFIOSSwitch",
    "WFIOSToolbar",
    "WFIOSTabBar",
    "WFIPadActionSheet",
    "WFIOSAlertView",
    "WFIPadPopover",
    "WFIOSCollectionView",
    "WFIOSGroupedTableView",
    "WFIOSPlainTableView",
    "WFIOSButton",
    "WFIOSSearchBar",
    "WFIOSStepper",
    "WFIOSSplitView",
    "WFIOSTextField",
    "WFIOSImage",
    "WFWebLabel"
  };
/**** END ClassData ****/

  public
  IosDiagramBase(String tableName, String[] nestedTypes,
    boolean supportShortDays )
  {
    // Stores nothing itself; the list reaches the base only when a subclass passes it in as
    // nestedTypes.
    super(tableName, nestedTypes, supportShortDays );
  }
}
