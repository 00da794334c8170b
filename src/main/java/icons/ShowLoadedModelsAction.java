/*
 * Command icon drawn from the text "SLM" on one fixed colour.
 */
package icons;

/**
 * Icon of the "show loaded models" command (ribbon and popup menus).
 */
public class ShowLoadedModelsAction extends CommandIcon {

	public ShowLoadedModelsAction() {
		super("SLM", 0xC0504D);
	}
}
