/*
 * Text-bearing entry tied to a WebRadioButton and a model element, holding one text string. The
 * text starts from the "WFWebRadioButtonInstance" default and is replaced by the model's text at
 * construction.
 */
package icons;

public class WebRadioButtonItem extends ModelElementHolder implements OutlineTextView {
    public final static String textKey = "text";
    public final static String defaultText =
        (String) ModelDefaults.getDefault("WFWebRadioButtonInstance",
            "text");
    private String text = defaultText;

    public WebRadioButtonItem(WebRadioButton view, WebRadioButtonItemModel modelElement) {
        super(view, modelElement);
        setText(modelElement.getText(), new ChangeSet(false));
    }

    public void setText(String text) {
        String oldText = getText();
        // The casts pick the Object overload of isSameValue; an unchanged text submits nothing.
        if (!ComponentNode.isSameValue((Object) oldText, (Object) text))
        {
            ChangeSet changes = new ChangeSet();
            setText(text, changes);
            changes.recordChange(oldText, text);
            submitCommand(changes);
        }
    }

    public void setText(String text, ChangeSet changes) {
        changes.add(new OutlineTextBinding(this));

        // The previous text is kept so that the property change event carries both the old and new
        // values under textKey.
        String oldValue = this.text;
        this.text = text;
        firePropertyChange(textKey, oldValue, text);
    }

    public String getText() {
        return text;
    }
}
