package icons;

class ValueChangedAction implements EditCallback {
        final ElementProvider provider;
        final ValueEditorFactory factory;

        ValueChangedAction(ValueEditorFactory factory, ElementProvider provider) {
            this.factory = factory;
            this.provider = provider;
        }

        /**
         * The provider's element must be a TaggedValue, or the cast fails.
         */
        @Override
        public void run() {
            factory.editor.handler.onValueChanged(factory.editor.element, (TaggedValue)provider.getElement());
        }
    }
