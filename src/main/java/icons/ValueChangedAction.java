/*
 * A callback that reports the provider's element, cast to TaggedValue, to the attribute panel's
 * handler along with that panel's current element.
 */
package icons;

class ValueChangedAction implements Runnable {
        final BoundElementProvider provider;
        final ValueEditorFactory factory;

        ValueChangedAction(ValueEditorFactory factory, BoundElementProvider provider) {
            this.factory = factory;
            this.provider = provider;
        }

        @Override
        public void run() {
            factory.editor.handler.onValueChanged(factory.editor.element, (TaggedValue)provider.getElement());
        }
    }
