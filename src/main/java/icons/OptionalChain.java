/*
 * Chain subtype adding no members; ResolveOptional and ViewOr extend it.
 */
package icons;

public abstract class OptionalChain extends Chain {
  public OptionalChain() {
  }
}
