/*
 * A font provider that returns the grid's font at each call, so later font changes carry through.
 */
package icons;

import java.awt.Font;

class FontSupplier implements FontProvider {
        final AttributeGridPanel grid;

        FontSupplier(AttributeGridPanel panel) {
            this.grid = panel;
        }

        @Override
        public Font getFont() {
            return grid.getFont();
        }
    }
