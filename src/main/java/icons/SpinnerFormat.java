/*
 * Holds a single text value with an undo-recording setter; unlike the int-based holders, the field
 * has no initializer and starts null rather than DEFAULT_TEXT.
 */
package icons;

public class SpinnerFormat extends ElementHolder {

    public static final String DEFAULT_TEXT = (String) ModelDefaults.get("WFDesktopSpinner", "text");

    private String text;

    public SpinnerFormat(ComponentNode owner) {
        super(owner);
    }

    public void setText(String newText, ChangeSet changeSet) {
        changeSet.addUndo(new SpinnerTextUndo(this));

        text = newText;
        getElement().firePropertyChange("text");
    }

    public String getText() {
        return text;
    }

}
