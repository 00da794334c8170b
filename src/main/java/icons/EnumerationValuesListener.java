/*
 * Keeps one combo row's options in step with a tag definition. The constructor registers the
 * listener on the definition, each "enumerationValues" change calls syncOptions, and detach
 * unregisters it. The attribute panel detaches it when rows are replaced or cleared.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EnumerationValuesListener implements PropertyChangeListener {
    private final TaggedValueDefinition element;
    private final ComboRow attributeEditor;

    public EnumerationValuesListener(TaggedValueDefinition definition, ComboRow row) {
        this.element = definition;
        this.attributeEditor = row;
        this.element.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent event) {
        if ("enumerationValues".equals(event.getPropertyName())) {
            this.attributeEditor.syncOptions();
        }

    }

    public void detach() {
        this.element.removePropertyChangeListener(this);
    }
}
