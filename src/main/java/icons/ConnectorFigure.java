/*
 * Connector figure that always reports itself as a leaf.
 */
package icons;

public class ConnectorFigure extends ConnectorBase {
   @Override
   public boolean isLeaf() {
      return true;
   }
}
