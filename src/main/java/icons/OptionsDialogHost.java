/*
 * A concrete options dialog type that adds nothing to OptionsDialogBase.
 */
package icons;

public class OptionsDialogHost extends OptionsDialogBase {
}
