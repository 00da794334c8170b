package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Describes one user attribute: a name, an int type, a string value, and an ordered list of
 * UserEnumValue entries, which UserAttributeXml serializes.
 */
public class UserAttribute {
  private String name;
  private int type;
  private String value;
  /**
   * Created in the constructor and never replaced, so it is never null; order is insertion order.
   */
  private ArrayList enumValues;

  public UserAttribute() {
    enumValues = new ArrayList();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * The iterator is live, so changing the list while iterating makes the ArrayList iterator throw
   * ConcurrentModificationException.
   */
  public Iterator iterateEnumValues() {
    return enumValues.iterator();
  }

  public void addEnumValue(UserEnumValue enumValue) {
    enumValues.add(enumValue);
  }

  public void removeEnumValue(UserEnumValue enumValue) {
    enumValues.remove(enumValue);
  }

  /**
   * Returns a fresh array of the current entries; the elements themselves are shared with the
   * list.
   */
  public UserEnumValue[] toEnumValueArray() {
    return (UserEnumValue[])enumValues.toArray(new UserEnumValue[enumValues.size()]);
  }

  public int enumValueCount() {
    return enumValues.size();
  }

  public UserEnumValue getEnumValue(int index) {
    return (UserEnumValue)enumValues.get(index);
  }

}
