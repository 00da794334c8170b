/*
 * Records which text view a panel ref points to when built and swaps that reference with the
 * current one on each submitted command.
 */
package icons;

public class PanelRefBinding extends UndoAction
{
  private PanelRef source;
  private TextView ref;
  
  public PanelRefBinding(PanelRef source)
  {
    super(source);
    this.setSource(source);
    this.setRef(source.getTextView());
  }
  
  private void setSource(PanelRef source)
  {
    this.source = source;
  }
  
  private PanelRef getSource()
  {
    return source;
  }
  
  private void setRef(TextView ref)
  {
    this.ref = ref;
  }
  
  private TextView getRef()
  {
    return ref;
  }
  
  @Override
    public void submitCommand(ChangeSet changeSet)
  {
    PanelRef source = this.getSource();
    TextView ref = this.getRef();
    // The text view object itself is exchanged, not its text; reading first keeps the replaced one
    // for the next call.
    this.setRef(source.getTextView());
    source.setTextView(ref, changeSet);
  }
  
  @Override
    public void clear()
  {
    this.setSource(null);
    this.setRef(null);
  }
  
}
