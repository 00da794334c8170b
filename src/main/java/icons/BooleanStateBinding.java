/*
 * A documentation binding that raises ElementDetailsPanel's updating flag while the superclass
 * suspends updates, and returns the previous flag value as the token. restore puts that value
 * back, so nested suspensions unwind in order and DocumentationChangeListener skips reloads
 * meanwhile.
 */
package icons;

class BooleanStateBinding extends DocumentationBinding {
        final ElementDetailsPanel outer;

        BooleanStateBinding(ElementDetailsPanel pane, BoundElementProvider supplier, DocumentationPanel panel, EditContext literal, Disposer textComponent) {
            super(supplier, panel, literal, textComponent);
            this.outer = pane;
        }

        @Override
        protected Object suspendUpdates() {
            super.suspendUpdates();
            Boolean updating = outer.updating;
            outer.updating = true;
            return updating;
        }

        @Override
        protected void restore(Object o) {
            super.restore(o);
            outer.updating = (Boolean) o;
        }
    }
