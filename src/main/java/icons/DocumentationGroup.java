/*
 * Supplies ToolGroupBase with the Documentation title, passes 'D' to the base constructor, and
 * builds the submenu through buildGroup. The submenu is a popup with a report icon. Doc Composer
 * is added when its feature flag is on. The HTML, PDF, Word and Report Writer entries are each
 * added only when their menu preference path is enabled.
 */
package icons;

import com.intellij.openapi.actionSystem.DefaultActionGroup;

/**
 * A ToolGroup for documentation generation related features.
 */
public class DocumentationGroup extends ToolGroupBase
{

    public DocumentationGroup()
    {
        super('D');
    }

    @Override
    protected String getTitle() {
        return Messages.getInstance().getString("Documentation");
    }

    @Override
    protected DefaultActionGroup buildGroup(MenuManager menuHost)
    {
        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);

        DefaultActionGroup docGroup = new DefaultActionGroup();

        docGroup.setPopup(true);
        docGroup.getTemplatePresentation().setIcon(IconLoader.getIcon("icons/VPUML/toolbar/GenerateReport.png"));

        // Only the Doc Composer branch sets this flag. The first preference-gated entry added
        // after it puts in one separator and clears the flag, so at most one separator appears,
        // and only between Doc Composer and the rest. For example, with the composer on, HTML off
        // and PDF on, the order is: composer, separator, PDF. With the composer off there are no
        // separators.
        boolean needGroupSeparator = false;

        if (FeatureFlags.docComposerEnabled) {
            docGroup.add(new DocComposerAction("Doc. Composer"));
            needGroupSeparator = true;
        }

        // Each gated entry repeats the same flag check, so an entry added here must copy it to
        // keep the single separator rule.
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate HTML Doc")) {
            if (needGroupSeparator) {
                docGroup.addSeparator();
                needGroupSeparator = false;
            }
            docGroup.add(new GenerateHtmlDocItem());
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate PDF Doc")) {
            if (needGroupSeparator) {
                docGroup.addSeparator();
                needGroupSeparator = false;
            }
            docGroup.add(new PdfDocItem());
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Generate Word Doc")) {
            if (needGroupSeparator) {
                docGroup.addSeparator();
                needGroupSeparator = false;
            }
            docGroup.add(new WordDocItem());
        }
        if (menuPrefs.isEnabled("Menu/Tools/Doc/Report Writer")) {
            if (needGroupSeparator) {
                docGroup.addSeparator();
                needGroupSeparator = false;
            }
            docGroup.add(new ReportWriterAction());
        }

        return docGroup;
    }
}
