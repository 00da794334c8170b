/*
 * Keeps an ImageStyle's image path String from construction. Each apply writes the kept path
 * through applyImagePath with the ChangeSet and keeps the path it replaces, so a second apply
 * writes back what the first replaced.
 */
package icons;

public class UndoStringEditorC extends UndoAction {
    private ImageStyle target;
    private String value;

    public UndoStringEditorC(ImageStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getImagePath());
    }

    private void setTarget(ImageStyle target)
    {
        this.target = target;
    }

    private ImageStyle getTarget()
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
        ImageStyle target = getTarget();
        String value = getValue();
        // Read before applyImagePath so the path being replaced is the one saved.
        setValue(target.getImagePath());
        target.applyImagePath(value, changeSet);
    }

    @Override
    public void reset()
    {
        // Unlike the target-only resets, this also drops the saved path String.
        setTarget(null);
        setValue(null);
    }
}
