/*
 * Stores a StringSetting's text at construction. Apply writes the stored text through applyText
 * with the ChangeSet after storing the text currently on the target, so a second apply writes back
 * what the first replaced.
 */
package icons;

public class UndoStringSettings extends UndoAction {
    private StringSetting target;
    private String value;

    public UndoStringSettings(StringSetting target)
    {
        super(target);
        setTarget(target);
        setValue(target.getText());
    }

    private void setTarget(StringSetting target)
    {
        this.target = target;
    }

    private StringSetting getTarget()
    {
        return target;
    }

    private void setValue(String text)
    {
        value = text;
    }

    private String getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        StringSetting target = getTarget();
        String value = getValue();
        // Reading after applyText would store the text just applied.
        setValue(target.getText());
        target.applyText(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Only the target is cleared; the stored text String stays.
        setTarget(null);
    }
}
