package icons;

/**
 * The page layout a report section is written with (see {@link ReportSectionBase#setPageLayout}).
 */
public class PageLayout {
}
