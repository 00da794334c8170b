/*
 * Icon of the programming-language command, made by CommandIcon from "PL" and a fixed value.
 */
package icons;

/**
 * Icon of the command for choosing the programming language (ribbon and popup menus).
 */
public class ProgrammingLanguageAction extends CommandIcon {

	public ProgrammingLanguageAction() {
		super("PL", 0x1F497D);
	}
}
