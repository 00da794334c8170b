/*
 * Display and edit modes of InlineEditor; parse accepts only an exact constant name.
 */
package icons;

public enum EditMode {
  Single, 
  
  Multi, 
  
  SingleEdit_MultiDisplay;

  public static EditMode[] copyValues() {
    return EditMode.values().clone();
  }
  
  public static EditMode parse(String s) {
    return Enum.valueOf(EditMode.class, s);
  }
}
