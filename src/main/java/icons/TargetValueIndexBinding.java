/*
 * Records the position of one series key within a data series when built; each submitted command
 * moves that key to the stored position and keeps the position it was at.
 */
package icons;

public class TargetValueIndexBinding extends UndoAction
{
  private DataSeries target;
  private SeriesKey value;
  private int index;
  
  public TargetValueIndexBinding(DataSeries target, SeriesKey value)
  {
    super(target);
    this.setTarget(target);
    this.setValue(value);
    this.setIndex(target.indexOf(value));
  }
  
  private void setTarget(DataSeries target)
  {
    this.target = target;
  }
  
  private DataSeries getTarget()
  {
    return target;
  }
  
  private void setValue(SeriesKey value)
  {
    this.value = value;
  }
  
  private SeriesKey getValue()
  {
    return value;
  }
  
  public void setIndex(int index)
  {
    this.index = index;
  }
  
  public int getIndex()
  {
    return index;
  }
  
  @Override
  public void submitCommand(ChangeSet changeSet)
  {
    DataSeries target = this.getTarget();
    SeriesKey value = this.getValue();
    int index = this.getIndex();
    // The position is read before moveTo, so it is the key's place before this move, which the
    // next submission returns it to.
    this.setIndex(target.indexOf(value));
    target.moveTo(value, index, changeSet);
  }
  
  @Override
  public void clear()
  {
    setTarget((DataSeries)null);
    setValue((SeriesKey)null);
  }
  
}
