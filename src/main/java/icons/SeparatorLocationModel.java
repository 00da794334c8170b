/*
 * Holds a separator location tied to a Defaults object; each change logs a SeparatorLocationEdit
 * and is announced through that object's settings, with this model as the source.
 */
package icons;

public class SeparatorLocationModel {

  private Defaults model;
  private int separatorLocation;

  public SeparatorLocationModel(Defaults element) {
    // The model must be set first because setSeparatorLocation reads getModel() to fire the
    // change.
    setModel(element);
    setSeparatorLocation(Defaults.DEFAULT_SEPARATOR_LOCATION, new ChangeSet(false));
  }

  public SeparatorLocationModel(Defaults element, int value) {
    setModel(element);
    setSeparatorLocation(value, new ChangeSet(false));
  }

  private void setModel(Defaults element) {
    model = element;
  }

  public Defaults getModel() {
    return model;
  }

  public void setSeparatorLocation(int value, ChangeSet changes) {
    changes.add(new SeparatorLocationEdit(this));
    separatorLocation = value;
    getModel().getSettings().fireChange("separatorLocationValue", this);
  }

  public int getSeparatorLocation() {
    return separatorLocation;
  }

}
