package icons;

public class StencilPaneAction extends PaneOpenAction {

  public StencilPaneAction() {
    // Opens the pane registered as "Stencil", with mnemonic S.
    super("Stencil", "Stencil", 'S', "icons/VPUML/toolbar/Stencil.png");
  }
}
