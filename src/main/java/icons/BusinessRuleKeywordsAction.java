/*
 * Hands CommandIcon the label "BR" and a fixed numeric argument, and adds nothing else.
 */
package icons;

/**
 * Icon of the command for the business rule keywords (ribbon and popup menus).
 */
public class BusinessRuleKeywordsAction extends CommandIcon {

	public BusinessRuleKeywordsAction() {
		super("BR", 0x1F497D);
	}
}
