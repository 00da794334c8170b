/*
 * Wraps one string value, stored under the value key by UserEnumValueXml.
 */
package icons;

public class UserEnumValue {
  private String value;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
