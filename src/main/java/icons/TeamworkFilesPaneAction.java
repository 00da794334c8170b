package icons;

public class TeamworkFilesPaneAction extends PaneOpenAction {

  public TeamworkFilesPaneAction() {
    // Opens the pane registered as "Teamwork Files", with mnemonic F.
    super("Teamwork Files", "Teamwork Files", 'F', "icons/VPUML/toolbar/TeamworkFile.png");
  }
}
