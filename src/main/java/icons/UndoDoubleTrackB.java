/*
 * Remembers a ProgressState's progress at construction. Each apply writes the remembered progress
 * with setProgress and the ChangeSet and keeps the prior one: remembered 0.5 and live 1.0 become a
 * write of 0.5 with 1.0 kept.
 */
package icons;

public class UndoDoubleTrackB extends UndoAction {
    private ProgressState target;
    private double value;

    public UndoDoubleTrackB(ProgressState target)
    {
        super(target);
        setTarget(target);
        setValue(target.getProgress());
    }

    private void setTarget(ProgressState target)
    {
        this.target = target;
    }

    private ProgressState getTarget()
    {
        return target;
    }

    private void setValue(double number)
    {
        value = number;
    }

    private double getValue()
    {
        return value;
    }

    @Override
    public void apply(ChangeSet changeSet)
    {
        ProgressState target = getTarget();
        double value = getValue();
        // Read first, so the value being replaced is kept for the next apply.
        setValue(target.getProgress());
        target.setProgress(value, changeSet);
    }

    @Override
    public void reset()
    {
        setTarget(null);
    }
}
