/*
 * Stores an accordion header height; setHeaderHeight logs an AccordionHeaderHeightEdit into the
 * given change set, stores the value and notifies "headerHeight".
 */
package icons;

public class AccordionHeaderHeightModel extends ElementHolder {

  /**
   * Fixed at class load; a stored default that is not a Long makes class initialization fail.
   */
  public static final int defaultHeaderHeight = ((Long) ModelDefaults.get("WFDesktopAccordionPanel", "headerHeight")).intValue();

  private int headerHeight = defaultHeaderHeight;

  public AccordionHeaderHeightModel(ComponentNode parent) {
    super(parent);
  }

  public void setHeaderHeight(int value, ChangeSet changes) {
    changes.add(new AccordionHeaderHeightEdit(this));
    headerHeight = value;
    getElement().notifyChanged("headerHeight");
  }

  public int getHeaderHeight() {
    return headerHeight;
  }

}
