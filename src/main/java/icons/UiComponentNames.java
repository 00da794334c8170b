/*
 * Table of model type names for user-interface components: desktop widgets, spinner models, web
 * form inputs and menu parts. Each constant is a String, so other code can create or compare
 * elements by type name without repeating literals. As interface fields they are implicitly
 * public, static and final, and any class that implements the interface sees them without
 * qualification. The values are exact type names, so renaming one breaks every lookup by that
 * name.
 */
package icons;

public interface UiComponentNames {
  public static final String button = "UIButton";
  public static final String toggleButton = "UIToggleButton";
  public static final String tabbedHeader = "UITabbedHeader";
  public static final String slider = "UISlider";
  public static final String spinner = "UISpinner";
  public static final String frame = "UIFrame";
  public static final String table = "UITable";
  public static final String textArea = "UITextArea";
  public static final String textField = "UITextField";
  public static final String progressBar = "UIProgressBar";
  public static final String scrollBar = "UIScrollBar";
  /**
   * These two scroll bar orientations put the direction in front of "UI", unlike all other names
   * here, so adding a prefix to a widget name cannot produce them.
   */
  public static final String horizontalScrollBar = "HorizontalUIScrollBar";
  public static final String verticalScrollBar = "VerticalUIScrollBar";
  /**
   * Spinner model names are separate types from the spinner widget itself.
   */
  public static final String spinnerCalendarModel = "UISpinnerCalendarModel";
  public static final String spinnerDateModel = "UISpinnerDateModel";
  public static final String spinnerListModel = "UISpinnerListModel";
  public static final String treeNode = "UITreeNode";
  public static final String spinnerNumberModel = "UISpinnerNumberModel";
  public static final String separator = "UISeparator";
  public static final String tableColumn = "UITableColumn";
  public static final String passwordField = "UIPasswordField";
  public static final String checkBox = "UICheckBox";
  public static final String comboBox = "UIComboBox";
  public static final String radioButton = "UIRadioButton";
  public static final String label = "UILabel";
  public static final String list = "UIList";
  public static final String tree = "UITree";
  public static final String panel = "UIPanel";
  /**
   * All web variants share the UIWeb prefix, which keeps them apart from desktop widgets of the
   * same kind, for example UIWebComboBox and UIComboBox.
   */
  public static final String webButtonInput = "UIWebButtonInput";
  public static final String webCheckBoxInput = "UIWebCheckBoxInput";
  public static final String webComboBox = "UIWebComboBox";
  public static final String webFileInput = "UIWebFileInput";
  public static final String webLabel = "UIWebLabel";
  public static final String webList = "UIWebList";
  public static final String webOption = "UIWebOption";
  public static final String webPanel = "UIWebPanel";
  public static final String webPasswordInput = "UIWebPasswordInput";
  public static final String webRadioInput = "UIWebRadioInput";
  public static final String webResetInput = "UIWebResetInput";
  public static final String webSubmitInput = "UIWebSubmitInput";
  public static final String webTextArea = "UIWebTextArea";
  public static final String webTextInput = "UIWebTextInput";
  /**
   * Menu names; menuSeparator is a different type from the general separator above.
   */
  public static final String menubar = "UIMenubar";
  public static final String menu = "UIMenu";
  public static final String menuItem = "UIMenuItem";
  public static final String checkBoxMenuItem = "UICheckBoxMenuItem";
  public static final String radioButtonMenuItem = "UIRadioButtonMenuItem";
  public static final String menuSeparator = "UIMenuSeparator";
}
