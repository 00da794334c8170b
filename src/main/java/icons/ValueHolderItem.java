/*
 * Item holding a key and an optional string value. valueSet records that setValue has been called,
 * so a value set to null can be told apart from one that was never set.
 */
package icons;

import javax.swing.Icon;

class ValueHolderItem extends ItemBase {
  private String key;
  private String value;
  private boolean valueSet = false;
  
  boolean isValueSet() {
    return valueSet;
  }
  
  ValueHolderItem(String text, Icon icon, Object styleId, String key) {
    super(text, icon, styleId);
    this.key = key;
  }
  
  void setValue(String value) {
    this.value = value;
    valueSet = true;
  }
  
  String getValue() {
    return this.value;
  }
  
  String getKey() {
    return key;
  }
}
