/*
 * Builds the summary table of user stories with one row per story: a name cell linking to '#' +
 * story id, a tags cell of coloured labels, a spacer, and the formatted description. Rows follow
 * the array order, and the links target the anchors UserStoriesSection writes before each story's
 * details.
 */
package icons;

import java.awt.Color;

class UserStorySummaryTable extends ColumnTable {
    final UserStoriesSection parent;

    public UserStorySummaryTable(UserStoriesSection parent,
                                 UserStory[] stories, ReportContext context) {
        super(new TableColumn(context.labels.nameHeader, 20),
                new TableColumn(Messages.getInstance().getString("Tags"), 30),
                new TableColumn(context.labels.descriptionHeader, -1));
        this.parent = parent;

        // stories must be non-null; UserStoriesSection builds this table only for a non-empty
        // array.
        for(int i = 0; i < stories.length;
            ++i) {
            HtmlTableRow row = new HtmlTableRow();
            UserStory story = stories[i];
            HtmlTableCell nameCell =
                    createLinkCell(HtmlEscaper.escape(story.getNickname()),
                            "#" + story.getId(), context);
            // createRow gives the row that is filled and appended, already holding the name cell.
            row =
                    this.createRow(nameCell);
            HtmlTableCell tagsCell =
                    new HtmlTableCell("TableContent");
            TagList tagList = story.getTagList(false);
            // With no tags the cell stays empty but is still added, keeping the description in its
            // place.
            if (tagList != null && tagList.metaModelElementCount() > 0) {
                Tag[] tags =
                        tagList.getTags();
                int tagCount = tags.length;

                for(int j = 0; j < tagCount; ++j) {
                    Tag tag = tags[j];
                    // Color(int) reads the low 24 bits as RGB with full opacity, so 0xFF0000 gives
                    // pure red for toCssColor.
                    Color background = new Color(tag.getBackgroundColor());
                    Color foreground = new Color(tag.getForegroundColor());
                    // Each tag gets its own small table holding the coloured label and a trailing
                    // &nbsp; spacer.
                    HtmlTable tagTable = new HtmlTable();
                    HtmlText tagText = null;
                    tagText =
                            new HtmlText(HtmlEscaper.escape(HtmlEscaper.escape(tag.getNickname())),
                                    "TableContent");
                    //noinspection HardCodedStringLiteral
                    tagText.setStyle("background: " +
                            TextUtils2.toCssColor(background) +
                            "; " + "color: " +
                            TextUtils2.toCssColor(foreground) +
                            "; " + "padding: 0 2px 0 2px; ");
                    tagTable.add(tagText);
                    tagTable.add(new HtmlText("&nbsp;",
                            "TableContent"));
                    tagsCell.add(tagTable);
                }
            }

            row.add(tagsCell);
            row.add(new HtmlTableCell("TableCellSpaceHolder20Px"));
            // The description is escaped before formatText runs on it.
            String description = formatText(HtmlEscaper.escape(story.getDescription()));
            HtmlTableCell descriptionCell = new HtmlTableCell();
            descriptionCell.addText(description, "TableContent");
            row.add(descriptionCell);
            this.appendRow(row);
        }

    }
}
