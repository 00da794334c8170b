/*
 * Class with no fields or behaviour beyond a no-argument constructor.
 */
package icons;

class EmptyHolder {
    EmptyHolder() {
    }
}
