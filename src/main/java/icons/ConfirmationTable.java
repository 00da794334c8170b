/*
 * Builds a table of a user story's confirmations: two header rows, then one row per confirmation
 * with a tick image when it is confirmed and a blank cell otherwise, beside its escaped nickname.
 * The constructor appends the headers, addRows walks the confirmation array in order, and addRow
 * builds each row, picking alternate row styles from the rowCount field they share.
 */
package icons;

class ConfirmationTable extends DiagramComponent {

    public ConfirmationTable(UserStory story, ReportContext context) {
        HtmlTableRow headerRow = new HtmlTableRow();
        headerRow.add(new HtmlTableCell("TableHeaderLine",
                4));
        appendRow(headerRow);
        headerRow = new HtmlTableRow();
        headerRow.add(new HtmlTableCell("TableHeaderLine1",
                4));
        appendRow(headerRow);
        this.addRows(story.getConfirmations(false), context);
    }

    @Override
    protected HtmlTableCell createCell(String text) {
        HtmlTableCell cell = super.createCell(text);
        cell.setStyle("vertical-align: top");
        return cell;
    }

    /**
     * A null list or a null array adds no data rows, leaving only the two headers.
     */
    private void addRows(ConfirmationList confirmationList, ReportContext context) {
        Confirmation[] confirmations =
                confirmationList == null ? null : confirmationList.toConfirmationArray();
        if (confirmations != null) {
            for(int i = 0; i < confirmations.length; ++i) {
                Confirmation confirmation = confirmations[i];
                String name = HtmlEscaper.escape(confirmation.getNickname());
                addRow(confirmation.getConfirmed(), name, context);
            }
        }

    }

    /**
     * Counts data rows only. Its initializer runs before the constructor body even though it is
     * declared further down, so counting starts at zero before addRows runs.
     */
    private int rowCount = 0;

    private void addRow(boolean confirmed, String name, ReportContext context) {
        String confirmedImage = "";
        String rowStyle;
        // Even counts give TableRow1 and odd counts give TableRow2, so the first, third and fifth
        // confirmations share a style.
        if (rowCount % 2 == 0) {
            rowStyle = "TableRow1";
        } else {
            rowStyle = "TableRow2";
        }

        HtmlTableRow row = new HtmlTableRow(rowStyle);
        appendRow(row);
        // Each data row holds four cells, spacer, tick, spacer and name, the same number passed to
        // each header cell.
        row.add(new HtmlTableCell("TableCellSpaceHolder10Px"));
        HtmlTableCell checkCell = new HtmlTableCell();
        checkCell.setWidth("18px");
        //noinspection HardCodedStringLiteral
        checkCell.setStyle("border-right: solid 1px #808080;");
        // An unconfirmed row gets &nbsp; so the tick cell is not empty.
        if (!confirmed) {
            checkCell.setContent("&nbsp;");
        } else {
            // The image is exported through the image store for each confirmed row; its width,
            // height and url go into the div style below.
            ImageInfo image = context.getImageStore().exportImage("icons/toolbar/TickGreen.png", context);
            // The div shows the image as its background and also through an AlphaImageLoader
            // filter with the same URL. Its &nbsp; keeps it from being empty.
            HtmlDivision icon = new HtmlDivision();
            //noinspection HardCodedStringLiteral
            icon.setStyle("width: " + image.width + "px !important;height: " + image.height + "px !important;background-image:url(" + image.url + ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='" + image.url + "');");
            icon.add(new HtmlText("&nbsp;"));
            checkCell.add(icon);
        }

        row.add(checkCell);
        row.add(new HtmlTableCell("TableCellSpaceHolder10Px"));
        HtmlTableCell nameCell = new HtmlTableCell();
        nameCell.addText(name, "TableContent");
        row.add(nameCell);
        // Counted only once the row is complete, so the next call picks the other style.
        ++rowCount;
    }
}
