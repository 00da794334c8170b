/*
 * Concrete node built by passing a raw source to the base constructor.
 */
package icons;

public class TypedNode extends Node2 {
  public TypedNode(RawSource source) {
    super(source);
  }
}
