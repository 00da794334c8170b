/*
 * A use-case grid for the attribute panel. After each setItems it installs a FontSupplier, so
 * items use the grid's own current font, which the attribute panel sets to 14 points.
 */
package icons;

import java.awt.Component;

class AttributeGridPanel extends UseCaseListPanel {
        final AttributeEditorPanel outer;

        AttributeGridPanel(AttributeEditorPanel pane, ActorEditor actorEditor, boolean editable, ModelRepository repository, Component parent, UseCaseSource source) {
            super(actorEditor, editable, repository, parent, source);
            this.outer = pane;
        }

        @Override
        protected void setItems(Object[] items) {
            super.setItems(items);
            super.setFontProvider(new FontSupplier(this));
        }
    }
