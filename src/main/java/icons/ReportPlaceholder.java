/*
 * Package-private class with only a no-argument constructor and no state.
 */
package icons;

class ReportPlaceholder {

    ReportPlaceholder() {
        super();
    }
}
