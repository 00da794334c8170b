/*
 * An empty subclass of ModelFactory3 with no members of its own.
 */
package icons;

public class PresentationOptionsBase
		extends ModelFactory3 {
}
