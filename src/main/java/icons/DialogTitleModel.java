/*
 * Holds a dialog title; setTitle logs a DialogTitleEdit, assigns the text and notifies "title".
 */
package icons;

public class DialogTitleModel extends ElementHolder {

  /**
   * A non-String stored default makes class initialization fail.
   */
  public static final String defaultTitle = (String) ModelDefaults.get("WFDesktopDialog", "title");

  private String title = defaultTitle;

  public DialogTitleModel(ComponentNode parent) {
    super(parent);
  }

  public void setTitle(String text, ChangeSet changes) {
    changes.add(new DialogTitleEdit(this));
    title = text;
    getElement().notifyChanged("title");
  }

  public String getTitle() {
    return title;
  }

}
