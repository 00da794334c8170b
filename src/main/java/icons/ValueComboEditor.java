/*
 * A combo binding for a tagged value's "value" property. createEditor reads the tagged value from
 * valueProvider at that moment and returns an EnumValueComboEditor over the same choice box. That
 * editor uses the tagged value both as the edited element and as the reported value, so selections
 * reach the panel's handler.
 */
package icons;

class ValueComboEditor extends ElementComboBinding {
        final BoundElementProvider valueProvider;
        final ChoiceBox field;
        final ValueEditorFactory factory;

        ValueComboEditor(ValueEditorFactory factory, BoundElementProvider provider, String property, ChoiceBox comboBox, TransactionManager dataSource, EditContext typeSource, Disposer annotationSource, BoundElementProvider valueProvider, ChoiceBox field) {
            super(provider, property, comboBox, dataSource, typeSource, annotationSource);
            this.factory = factory;
            this.valueProvider = valueProvider;
            this.field = field;
        }

        @Override
        protected ComboUpdater createEditor(){
            TaggedValue value = (TaggedValue) valueProvider.getElement();
            return new EnumValueComboEditor(this, field, value, "value", value);
        }
    }
