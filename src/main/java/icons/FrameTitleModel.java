/*
 * Holds a frame title that starts at the defaults entry for "WFDesktopFrame"; setTitle adds a
 * FrameTitleEdit, assigns the value and notifies "title".
 */
package icons;

public class FrameTitleModel extends ElementHolder {

  public static final String defaultTitle = (String) ModelDefaults.get("WFDesktopFrame", "title");

  private String title = defaultTitle;

  public FrameTitleModel(ComponentNode parent) {
    super(parent);
  }

  public void setTitle(String value, ChangeSet changes) {
    changes.add(new FrameTitleEdit(this));
    title = value;
    getElement().notifyChanged("title");
  }

  public String getTitle() {
    return title;
  }

}
