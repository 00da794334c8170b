/*
 * One radio button entry holding its text, seeded in the constructor from its RadioButtonModel.
 * setText skips equal text, casting to Object to reach the object overload of
 * ComponentNode.valuesEqual, and submits its own change set; applyText adds a TextChange and fires
 * a property change carrying old and new text.
 */
package icons;

public class RadioButtonInstance extends ModelElementHolder {
  public static final String TEXT_KEY = "text";
  public static final String DEFAULT_TEXT =
      (String) ModelDefaults.get("WFAndroidRadioButtonInstance", TEXT_KEY);
  private String text = DEFAULT_TEXT;

  public RadioButtonInstance(RadioButtonInstanceList element, RadioButtonModel modelElement) {
    super(element, modelElement);
    applyText(modelElement.getText(), new ChangeSet(false));
  }

  public void setText(String text) {
    String oldText = getText();

    if (!ComponentNode.valuesEqual((Object) oldText, (Object) text)) {
      ChangeSet commands = new ChangeSet();
      applyText(text, commands);
      commands.record(oldText, text);
      submitCommand(commands);
    }
  }

  public void applyText(String text, ChangeSet commands) {
    commands.add(new TextChange(this));
    String oldText = this.text;
    this.text = text;
    firePropertyChange(TEXT_KEY, oldText, text);
  }

  public String getText() {
    return text;
  }
}
