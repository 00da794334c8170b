/*
 * Syntax tree node whose accept hands itself to the visitor's matching visit overload, passing the
 * caller's data through and returning the visitor's result.
 */
package icons;

public class ExpressionNode extends AbstractNode
{
   public ExpressionNode( int i )
   {
      super( i );
   }


   public ExpressionNode( NodeContext context, int i )
   {
      super( context, i );
   }


   @Override
   public Object accept( NodeVisitor visitor, Object data )
   {
      return visitor.visit( this, data );
   }
}
