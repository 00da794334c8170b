/*
 * Hands ElementGridBase the listed element type, the grid's display name and its icon path.
 */
package icons;

/**
 * The grid diagram that lists the business rules.
 */
public class BusinessRulesGrid extends ElementGridBase {

    public BusinessRulesGrid() {
        super("BusinessRule", "Business Rules Grid", "icons/VPUML/diagram/elementgrid/NewBusinessRuleGridDiagram.png");
    }
}
