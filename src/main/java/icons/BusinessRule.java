/*
 * Only hands DiagramTypeBase its editor diagram type id, its display name and its icon path.
 */
package icons;

/**
 * The Business Rule kind, offered on the "New Diagram" toolbar.
 */
public class BusinessRule extends DiagramTypeBase {

    public BusinessRule() {
        super("BusinessRuleEditorDiagram", "Business Rule", "icons/VPUML/diagram/businessrulediagram/NewBusinessRulePaper.png");
    }
}
