/*
 * Writes a user-story report as an HTML file. generate builds the output path from the content
 * directory setting plus the options' file name, opens the writer with the CSS setting, registers
 * three script settings on the page, fills the body through writeBody, saves, and closes the file
 * in a finally block. writeBody adds page margins and a stylesheet, then an optional header, an
 * optional title, one content section chosen by the report type, and an optional footer.
 * addTableCell appends one-cell spacer or line rows. Any exception along the way reaches the
 * caller as a ReportException.
 */
package icons;

import java.awt.Color;

public class ReportGenerator {
    static void generate(
            DiagramContext context,
            ReportOptions  options
        ) throws ReportException
    {
        // A slash is appended so the file name from the options lands inside the directory; a
        // directory setting "/out" with file "tags.html" yields "/out/tags.html".
        String contentDirectory = context.getSetting("env_absolute_content_dir") + "/";
        String outFileName = contentDirectory + options.getFileName();

        try {
            ReportFile file = new ReportFileWriter(outFileName,
                context.getSetting("env_css_filename"));
            try {
                file.getPage().addScript(context.getSetting("env_report_js_file_name1"));
                file.getPage().addScript(context.getSetting("env_report_js_file_name2"));
                file.getPage().addScript(context.getSetting("env_report_js_file_name3"));

                writeBody(file.getPage().getDocument(), options, context);

                ReportFileSaver.save(file);
            }
            finally {
                // Close runs whether writing or saving succeeded or threw, and a failure in close
                // is also caught below and wrapped.
                file.close();
            }
        }
        catch(Exception ex) {
            // Every checked or unchecked failure is wrapped, so callers handle only
            // ReportException.
            throw new ReportException(ex);
        }
    }

    // Content

    private static void writeBody(HtmlDocument document, ReportOptions reportOptions, DiagramContext context) {

        // begin page + head

        document.add("margin-left: 10px; margin-right: 10px; margin-top: 10px; margin-bottom: 10px;");
        // styles
        document.add(new HtmlStyleSheet());

        Project project = context.getProject();

        HtmlDivision header;
        HtmlSpan    content;

        HtmlTable table;
        HtmlTableRow row;

        // The header shows only when the context's project enables it: the report name in a
        // HeaderText division followed by three one-cell line rows.
        if (project.isShowHeader()) {
            // header

            header = new HtmlDivision("HeaderText");
            content = new HtmlSpan();
            content.add(new HtmlText(context.getValue("env_report_name").toString()));
            header.add(content);

            document.add(header);

            table = new HtmlTable();

            addTableCell(table, new HtmlTableRow(), "HeaderLine1", 0);
            addTableCell(table, new HtmlTableRow(), "HeaderLine2", 0);
            addTableCell(table, new HtmlTableRow(), "HeaderLine3", 0);

            document.add(table);
        }

        // The title check reads the flag from Project.getCurrent(), not from the context's project
        // used for the header and footer.
        if (Project.getCurrent().isShowTitle()) {
            // title
            HtmlParagraph para = new HtmlParagraph("PageTitle");

            // Any type other than the three named cases gets the "User Story Tags" title.
            String text = switch (reportOptions.getType()) {
                case AllUserStories     -> Messages.getInstance().translate("All User Stories");
                case GeneralUserStories -> Messages.getInstance().translate("General User Stories");
                case UseCaseStatements  -> Messages.getInstance().translate("Use Case Statements");
                default                 -> Messages.getInstance().translate("User Story Tags");
            };

            // add out

            para.add(new HtmlText(StringEscaper.escape(text)));

            document.add(para);
        }

        // The story model is fetched with the options' filter before the type is inspected, so
        // every report type reads from the same filtered data.
        UeXcelerInfo storyData = StoryUtils.getStoryModel(reportOptions.getFilter(), false);

        // content

        document.add(new HtmlParagraph());

        // Arrow cases do not fall through, so exactly one section is written; a type matching none
        // of the four adds no content.
        switch (reportOptions.getType()) {
            case UserStoryTags -> {

                // tag definitions
                UserStoryTagList tagList = storyData.getTagList(false);
                // A null or empty tag list skips the whole section, including the header row.
                if (tagList != null && tagList.metaModelElementCount() > 0) {
                    table = new HtmlTable();
                    document.add(table);

                    row = new HtmlTableRow("TableHeader");

                    HtmlTableCell nameCell = new HtmlTableCell();
                    nameCell.setStyle("margin: 0 2px 0 2px;padding: 0 2px 0 2px;");

                    HtmlTableCell documentationCell = new HtmlTableCell();

                    nameCell.addText(context.texts.nameHeader, "TableHeaderText");
                    documentationCell.addText(context.texts.documentationHeader, "TableHeaderText");

                    row.addCell(nameCell);
                    row.addCell(documentationCell);

                    table.addRow(row);

                    int iRow = 0;
                    for (UserStoryTag tag : tagList.getTags()) {

                        // (1) name -- colorized badge

                        HtmlTableCell nickname = new HtmlTableCell("TableContent");

                        // The int colors are read as RGB with the alpha ignored, so each badge
                        // gets opaque background and text colors.
                        Color background = new Color(tag.getBackgroundColor());
                        Color textColor = new Color(tag.getForegroundColor());

                        HtmlSpan span = new HtmlSpan();

                        String nameText = StringEscaper.escape(tag.getNickname());

                        HtmlText term = new HtmlText(StringEscaper.escape(nameText), "TableContent");
                        term.setStyle(

                            "background: " + TextUtils2.colorToHex(background) + "; " +
                            "color: "      + TextUtils2.colorToHex(textColor)  + "; " +
                            "padding: 0 2px 0 2px; "
                        );

                        span.add(term);
                        span.add(new HtmlText("&nbsp;", "TableContent"));

                        nickname.add(span);

                        // (2) documentation

                        HtmlTableCell documentation = new HtmlTableCell("TableContent");
                        HtmlText text = new HtmlText(StringEscaper.getHtmlDocumentation(context, tag, true, false), "TableContent Documentation");
                        documentation.add(text);

                        // (3) add row

                        row = new HtmlTableRow((iRow % 2 == 0) ? "TableRow1" : "TableRow2");
                        row.addCell(nickname);
                        row.addCell(documentation);

                        table.addRow(row);

                        ++iRow;
                    }

                    // A final 5px spacer row closes the table after the last tag.
                    addTableCell(table, new HtmlTableRow(), "TableCellSpaceHolder5PxTall", 0);
                }
            }
            case AllUserStories -> {

                // user stories to report

                ModelElement2[] elements = storyData.toChildrenArray("UserStory");
                if (elements != null && elements.length > 0) {

                    // w/ type-cast

                    UserStory[] stories = new UserStory[ elements.length ];
                    // Every element must be a UserStory; any other type makes arraycopy throw
                    // ArrayStoreException, which generate turns into a ReportException.
                    System.arraycopy(elements, 0, stories, 0, elements.length);

                    // report story info
                    new UserStoriesSection().addUserStoryList(stories,
                        Messages.getInstance().translate("Summary"),
                        Messages.getInstance().translate("Details"),
                        document,
                        context
                    );
                }
            }
            case GeneralUserStories -> {
                UserStoryPackageList usps = storyData.getPackageList(false);
                // Packages are passed to the same section writer as the all-stories case, with the
                // same translated Summary and Details headings.
                if (usps != null && usps.metaModelElementCount() > 0) {

                    // user story packages

                    UserStoriesSection writer = new UserStoriesSection();

                    // report story packages
                    writer.addUserStoryList(
                        usps.getPackages(),

                        // Summary
                        Messages.getInstance().translate("Summary"),

                        // Details
                        Messages.getInstance().translate("Details"),

                        document,
                        context
                    );
                }
            }
            case UseCaseStatements -> {

                // use case statements

                StoryDetailList details = storyData.getDetails(false);

                if (details != null && details.metaModelElementCount() > 0) {

                    // format use case statements
                    table = new HtmlTable();
                    document.add(table);

                    int iRow = 0;
                    // Each statement becomes a single-cell row holding the formatted story,
                    // striped like the tag rows.
                    for (StoryDetail detail : details.toDetailArray()) {

                        HtmlTableCell cell = new HtmlTableCell("TableContent");
                        cell.setContent(StoryUtils.formatStory(
                            detail,
                            true
                        ));

                        row = new HtmlTableRow((iRow % 2 == 0) ? "TableRow1" : "TableRow2");
                        row.addCell(cell);

                        table.addRow(row);

                        ++iRow;
                    }

                    addTableCell(table, new HtmlTableRow(), "TableCellSpaceHolder5PxTall", 0);
                }
            }
        }

        // footer

        if (project.isShowFooter()) {
            header = new HtmlDivision();
            header.setStyle("height: 20px;");
            document.add(header);

            new HtmlDivision().setStyle("height: 20px");

            table = new HtmlTable();

            addTableCell(table, new HtmlTableRow(), "FooterLine", 0);

            document.add(table);

            header = new HtmlDivision("HeaderText");
            header.add(new HtmlText(context.getSetting("env_report_name")));

            document.add(header);
        }
    }

    // HTML

    private static void addTableCell(HtmlTable table, HtmlTableRow row, String styleId, int colspan) {
        // Builds one cell styled by styleId and wraps it in the given row; every caller passes a
        // new row and colspan 0, so each call adds one single-cell row.
        HtmlTableCell cell = null;

        // A colspan of 0 means no span is set and the single-argument constructor is used.
        if (colspan != 0) {
            cell = new HtmlTableCell(styleId, colspan);
        }
        else {
            cell = new HtmlTableCell(styleId);
        }

        // With a null row the cell is built but attached nowhere.
        if (row != null) {
            row.addCell(cell);
        }

        // The row joins the table only when both are present; a null table leaves the filled row
        // unused.
        if ((row != null) && (table != null)) {
            table.addRow(row);
        }
    }
}
