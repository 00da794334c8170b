/*
 * Abstract wireframe diagram base that holds the shared list of Android element type names for
 * subclasses and passes its table name, nested types and flag unchanged to the wireframe base.
 */
package icons;

public
abstract
class AndroidDiagramBase extends WireframeDiagramBase {


/**** BEGIN ClassData ****/
  protected static final
  String [] androidElementTypeNames = new String [] {
    "WFAndroidButton",
    "WFAndroidCheckBox",
    "WFAndroidDialog",
    "WFAndroidGridView",
    "WFAndroidImage",
    "WFAndroidListView",
    "WFAndroidMenu",
    "WFAndroidPhone",
    "WFAndroidProgress",
    "WFAndroidProgressBar",
    "WFAndroidRadioButton",
    "WFAndroidRankingStar",
    "WFAndroidSeekBar",
    "WFAndroidSpinner",
    "WFAndroidSwitch",
    "WFAndroidTabHost",
    "WFAndroidTablet",
    "WFAndroidTextField",
    "WFAndroidToasts",
    "WFAndroidToggleButton",
    "WFWebLabel"
  };
/**** END ClassData ****/

  public
  AndroidDiagramBase(String tableName, String[] nestedTypes,
    boolean supportShortDays )
  {
    // Forwards all three arguments directly; this class keeps no state of its own.
    super(tableName, nestedTypes, supportShortDays );
  }
}
