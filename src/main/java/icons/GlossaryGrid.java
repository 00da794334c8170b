/*
 * Sets up the grid base for the "Term" element type with its title and icon path.
 */
package icons;

/**
 * The grid diagram that lists the glossary terms.
 */
public class GlossaryGrid extends ElementGridBase {

    public GlossaryGrid() {
        super("Term", "Glossary Grid", "icons/VPUML/diagram/elementgrid/GlossarysGrid.png");
    }
}
