/*
 * A stacked panel of an image, a text label and a yes/no button pair, all built from one command,
 * which also holds the command and a target step. Listeners given to the primary and secondary
 * methods attach to the yes and no buttons of the first YesNoItem in the stack.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public abstract class MenuDialogItem extends ItemStackPanel {
  private static final int SPACING=6;
  private static final int MARGIN=6;
  private static final Font LABEL_FONT =
    new Font("Dialog", Font.PLAIN, 14);
  private static final Color LABEL_COLOR =
    Color.WHITE;
  private static final Insets PADDING =
    new Insets(8,16,8,16);
  public MenuDialogItem(
    Action2 command, Step2 target, ImageCache cache)
  {
    this.setCommand(command);
    this.setTarget(target);
    // The items are added in the order image, text, then the yes/no pair.
    this.addItem(
      createImageItem(command, cache));
    addItem(createTextItem(command, SPACING,
      LABEL_FONT, LABEL_COLOR));
    addItem(createYesNoItem(MARGIN));
  }
  @Override
  protected Insets getPadding() {
    return PADDING;
  }
  public void setCommand(Action2 command) {
    this.command = command;
  }
  public Action2 getCommand() {
    return this.command;
  }
  public void setTarget(Step2 target) {
    this.target = target;
  }
  public Step2 getTarget() {
    return this.target;
  }
  /**
   * Returns the first YesNoItem among the items, or null when there is none. In that case both
   * listener methods add nothing.
   */
  private YesNoItem findRecognizedButton() {
    for (LayoutItem item : (ArrayList<LayoutItem>) getItems()) {
      if (item instanceof YesNoItem) {
        return (YesNoItem) item;
      }
    }
    return null;
  }
  public void addPrimaryListener(ActionListener listener) {
    YesNoItem buttonItem = findRecognizedButton();
    if (buttonItem != null) {
      buttonItem.getYesButton().addActionListener(listener);
    }
  }
  public void addSecondaryListener(ActionListener listener) {
    YesNoItem buttonItem = findRecognizedButton();
    if (buttonItem != null) {
      buttonItem.getNoButton().addActionListener(listener);
    }
  }
  private Action2 command;
  private Step2 target;
}
