/*
 * A class with only a no-argument constructor and no fields or methods.
 */
package icons;

class WebTableEmptyHolder {
	WebTableEmptyHolder() {
		super();
	}
}
