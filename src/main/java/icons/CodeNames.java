/*
 * Holds a single static helper that asks a package node for its dotted name and turns a null node
 * into the empty string.
 */
package icons;

/**
 * Names of code model elements as the source code uses them.
 */
public final class CodeNames
{
   private CodeNames()
   {
   }

   /** The dotted name of the package node, e.g. "a.b"; "" for the default package or no node. */
   public static String getPackageName(ModelNode3 node)
   {
      return node == null ? "" : node.getPackageName();
   }
}
