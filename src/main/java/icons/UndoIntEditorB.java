/*
 * Captures an ImageStyle's getImageType int at construction. Apply writes the captured int through
 * applyImageType with the ChangeSet after storing the target's present int, so a second apply
 * writes back what the first replaced.
 */
package icons;

public class UndoIntEditorB extends UndoAction {
    private ImageStyle target;
    private int value;

    public UndoIntEditorB(ImageStyle target)
    {
        super(target);
        setTarget(target);
        setValue(target.getImageType());
    }

    private void setTarget(ImageStyle target)
    {
        this.target = target;
    }

    private ImageStyle getTarget()
    {
        return target;
    }

    private void setValue(int imageType)
    {
        value = imageType;
    }

    private int getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        ImageStyle target = getTarget();
        int value = getValue();
        // Order matters: reading after the write would store the value just applied.
        setValue(target.getImageType());
        target.applyImageType(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
