/*
 * Returns the details panel's current element, read on each call, to the documentation binding.
 */
package icons;

class ElementSupplier implements BoundElementProvider {
        final ElementDetailsPanel outer;

        ElementSupplier(ElementDetailsPanel pane) {
            this.outer = pane;
        }

        @Override
        public ModelElement2 getElement() {
            return outer.element;
        }
    }
