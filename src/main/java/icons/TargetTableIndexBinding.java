/*
 * Records the position of one table within a data series when built; each submitted command moves
 * that table back to the stored position and keeps the position it left.
 */
package icons;

public class TargetTableIndexBinding extends UndoAction
{
  private DataSeries target;
  private SeriesTable table;
  private int index;
  
  public TargetTableIndexBinding(DataSeries target, SeriesTable table)
  {
    super(target);
    this.setTarget(target);
    this.setTable(table);
    this.setIndex(target.indexOf(table));
  }
  
  private void setTarget(DataSeries target)
  {
    this.target = target;
  }
  
  private DataSeries getTarget()
  {
    return target;
  }
  
  private void setTable(SeriesTable table)
  {
    this.table = table;
  }
  
  private SeriesTable getTable()
  {
    return table;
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
    SeriesTable table = this.getTable();
    int index = this.getIndex();
    // Example: table built at index 2, later moved to 0; this call stores 0 and moves it to 2, and
    // the next moves it to 0.
    this.setIndex(target.indexOf(table));
    target.moveTo(table, index, changeSet);
  }
  
  @Override
  public void clear()
  {
    setTarget((DataSeries)null);
    setTable((SeriesTable)null);
  }
  
}
