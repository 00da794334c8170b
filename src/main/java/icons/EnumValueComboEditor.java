/*
 * A combo updater that, after the superclass handles a selection, reports this tagged value to the
 * handler together with the attribute panel's current element, reaching both through the factory.
 */
package icons;

import javax.swing.JComboBox;

class EnumValueComboEditor extends ComboUpdater {
        final TaggedValue value;
        final ValueComboEditor comboEditor;

        EnumValueComboEditor(ValueComboEditor comboEditor, JComboBox comboBox, ModelElement2 element, String property, TaggedValue value) {
            super(comboBox, element, property);
            this.comboEditor = comboEditor;
            this.value = value;
        }

        @Override
        public void onValueSelected(boolean selected){
            super.onValueSelected(selected);
            comboEditor.factory.editor.handler.onValueChanged(comboEditor.factory.editor.element, value);
        }
    }
