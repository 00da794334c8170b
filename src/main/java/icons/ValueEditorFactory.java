/*
 * The handler factory the attribute panel uses for its rows. buildEditors binds the given combo
 * box to the provider's "value" property and sets a ValueChangedAction callback that reports
 * changes to the panel's handler.
 */
package icons;

class ValueEditorFactory extends HandlerFactory {
        final AttributeEditorPanel editor;

        ValueEditorFactory(AttributeEditorPanel pane) {
            this.editor = pane;
        }

        @Override
        protected void buildEditors(BoundElementProvider provider, ChoiceBox comboBox, TransactionManager dataSource, EditContext editContext, Disposer disposer) {

            new ValueComboEditor(this, provider, "value", comboBox, dataSource, editContext, disposer, provider, comboBox)
                    .setCallback(new ValueChangedAction(this, provider));

        }
    }
