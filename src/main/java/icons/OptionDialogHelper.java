/*
 * Shows option dialogs for the use case panel by handing each request to OptionDialog, passing the
 * same two fixed flags every time. The helper reports itself as modal and has no default value.
 */
package icons;

import java.awt.Component;

@SuppressWarnings("serial")
class OptionDialogHelper
  implements OptionChooser
{
  OptionDialogHelper(UseCaseFrame aFrame)
  {
    this.frame = aFrame;
  }

  public ModelObject showOptionDialog(Component owner, DiagramProject proj, ModelObject defaultOption, String message, ModelObject[] options, String[] optionTexts)
  {
    // The trailing true and false flags are identical for single and multiple choice.
    return OptionDialog.show(owner, proj, defaultOption, message, options, optionTexts, true, false);
  }

  public ModelObject[] showOptionDialogs(Component owner, DiagramProject proj, ModelObject[] defaultOption, String[] defaultText, boolean allSelected, ModelObject[] options, String[] optionsEnabled)
  {
    return OptionDialog.showMultiple(owner, proj, defaultOption, defaultText, allSelected, options, optionsEnabled, true, false);
  }

  public boolean isModal()
  {
    return true;
  }

  public Object getDefaultValue()
  {
    return null;
  }
  final UseCaseFrame frame;
}
