/*
 * Chain subtype adding no members; ResolveOrChain extends it.
 */
package icons;

public abstract class OrChain extends Chain {
  public OrChain() {
  }
}
