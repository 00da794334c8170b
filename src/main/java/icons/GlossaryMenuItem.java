package icons;

import org.pushingpixels.flamingo.api.common.JCommandMenuButton;

/**
 * Menu item indicating that it relates to a specific glossary.
 */
class GlossaryMenuItem extends JCommandMenuButton {
  private final DiagramElement4 glossary;

	/**
	 * Creates a new {@code GlossaryMenuItem}.
	 *
	 * @param glossary the glossary it relates to
	 */
  public GlossaryMenuItem( DiagramElement4 glossary) {
    // The glossary's name becomes the label, and no icon is passed.
    super( glossary.getName(), null);
    this.glossary = glossary;
  }

  /**
   * Obtains the related glossary.
   *
   * @return glossary
   */
  public DiagramElement4 getGlossary() {
    return glossary;
  }
}
