/*
 * Undo edit for the connector list attached to an element; undo reattaches the saved list and
 * remembers the current one, so repeating undo alternates between them; release clears both
 * references.
 */
package icons;

public class ElementConnectorBinding extends UndoEdit
{
  private ElementTarget target;
  private ConnectorListModel connector;

  public ElementConnectorBinding(final ElementTarget target)
  {
    this.target = target;
    connector = this.target.getConnector();
  }

  @Override
  public void undo()
  {
    final ConnectorListModel connector = this.connector;
    this.connector = target.getConnector();
    target.setConnector(connector);
  }

  @Override
  public void release()
  {
    target = null;
    connector = null;
  }

}
