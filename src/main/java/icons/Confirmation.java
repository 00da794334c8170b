/*
 * Model element that carries one boolean confirmed flag on top of the described-element base, and
 * wires it into save and load, the by-name property accessors and change notification. Save writes
 * the flag only when it is true. On load a missing key keeps the current value, which is false for
 * a new element. setConfirmed marks the element modified and fires an event only on a real change.
 */
package icons;

import java.io.IOException;

public class Confirmation extends DescribedElement {
  public static final String confirmedProperty = "confirmed";

  private boolean confirmed = false;

  public Confirmation(Project project) {
    super(project);
    setDefaultName("Confirmation");
  }

  protected JsonObject r_save(SaveContext sc) throws IOException {
    JsonObject confirmationJson = super.r_save(sc);
    // Because only true is written, a saved false and an absent key load back the same way.
    if (confirmed != false) {
      r_saveSetProperty(confirmationJson, confirmedProperty, confirmed);
    }
    return confirmationJson;
  }

  protected void r_load(JsonObject confirmationJson, LoadSession ls) throws IOException, LoadException {
    super.r_load(confirmationJson, ls);
    // The current field is the default, so a document without the key leaves it unchanged.
    confirmed = r_loadGetPropertyAsBoolean(confirmationJson, confirmedProperty, confirmed);
  }

  public ModelProperty getModelPropertyByName(String name) {
    if (confirmedProperty.equals(name)) {
      return new BooleanModelProperty(this, confirmedProperty, "Confirmed", true, false);
    }
    return super.getModelPropertyByName(name);
  }

  /**
   * The flag references no other elements, so the lookup goes straight to the base class.
   */
  public PropertyReference getOrCreatePropertyReferencedBy(String propertyName) {
    return super.getOrCreatePropertyReferencedBy(propertyName);
  }

  public boolean setModelPropertyAsBoolean(String name, boolean value) {
    if (confirmedProperty.equals(name)) {
      setConfirmed(value);
      return true;
    }
    return super.setModelPropertyAsBoolean(name, value);
  }

  public boolean getModelPropertyAsBoolean(String name) {
    if (confirmedProperty.equals(name)) {
      return getConfirmed();
    }
    return super.getModelPropertyAsBoolean(name);
  }

  public String getModelPropertyAsString(String name) {
    if (confirmedProperty.equals(name)) {
      return String.valueOf(getConfirmed());
    }
    return super.getModelPropertyAsString(name);
  }

  public void setConfirmed(boolean confirmed) {
    // Setting the same value is a no-op: nothing is marked modified and no event fires.
    if (this.confirmed != confirmed) {
      boolean oldValue = this.confirmed;
      this.confirmed = confirmed;
      modified();
      r_firePropertyChange(confirmedProperty, oldValue, confirmed);
      r_updateTicketFromProject();
    }
  }

  public boolean getConfirmed() {
    return confirmed;
  }

  public boolean isConfirmed() {
    return getConfirmed();
  }
}
