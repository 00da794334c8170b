/*
 * Undo edit for the connector array of a connector list; undo exchanges the saved array with the
 * current one, so repeated undos alternate between them; release nulls both references.
 */
package icons;

public class ConnectorArrayBinding extends UndoEdit
{
  private ConnectorListModel target;
  private ConnectorShapeState[] connectors;

  public ConnectorArrayBinding(final ConnectorListModel target)
  {
    this.target = target;
    connectors = this.target.getConnectors();
  }

  @Override
  public void undo()
  {
    final ConnectorShapeState[] connectors = this.connectors;
    this.connectors = target.getConnectors();
    target.setConnectors(connectors);
  }

  @Override
  public void release()
  {
    target = null;
    connectors = null;
  }

}
