/*
 * Subtype of Branch that adds no state or behaviour; SelectAlternation extends it.
 */
package icons;

public abstract class Alternation extends Branch {
  public Alternation() {
  }
}
