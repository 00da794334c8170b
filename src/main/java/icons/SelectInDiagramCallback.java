/*
 * Callback for SelectInDiagram: choice 1 runs the selection, any other choice does nothing, and
 * getMessage gives the note asking the user to select again once the project is open.
 */
package icons;

final class SelectInDiagramCallback extends ProjectOpenCallback
{
    @Override
    public void onChoice(int choice)
    {
        if (choice == 1)
        {
            SelectInDiagram.performSelectInDiagram();
        }
    }

    @Override
    public String getMessage()
    {
        return Messages.getInstance().translate("(Please select in diagram again after project is opened.)");
    }
}
