/*
 * Lays out a notification's full details in a grid: a title chosen by action type, optional
 * procedure text, wrapped detail text with a show-all link, a gray divider, and an image beside
 * header, body and footer labels, plus a mark-as-read button for unread notifications. Clicking
 * show-all fetches the full detail through DetailMouseListener and DetailResponseCallback, which
 * write into detailText and hide the link. bind either reuses an earlier panel's image or starts a
 * load whose DetailImageCallback sets imageLabel's icon. The height is simply the preferred height
 * of this layout.
 */
package icons;

import com.vp.postmania.model.TWKNotification;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Panel showing the details of a single notification: title, detail text, image, header, body and footer.
 */
class NotificationDetailPanel
    extends NotificationPanel2
{
    private static final Color TEXT_COLOR_LIGHT = new Color(240, 240, 240);
    private static final Color BORDER_COLOR = new Color(192, 192, 192);
    private JLabel titleLabel = new JLabel();
    private JLabel procedureLabel;
    /**
     * These are package-visible because DetailResponseCallback hides this label and fills
     * detailText, and DetailImageCallback sets imageLabel's icon.
     */
    JLabel showAllLabel;
    WrappedTextArea detailText;
    JLabel imageLabel;
    private JLabel headerLabel;
    private JLabel bodyLabel;
    private JLabel footerLabel;
    private String imageCacheDir;
    /**
     * Kept so that a later panel's bind can compare URLs and reuse this panel's image.
     */
    private String imageUrl;
    private ActionButton markReadButton;

    /**
     * Construct the notification panel.
     * 
     * @param item the item for which a panel is to be created
     * @param context the context within which the panel is being created
     */
    public NotificationDetailPanel(final NotificationItem item, final ServerSession context)
    {
        titleLabel.setFont(titleLabel.getFont().deriveFont(14f));
        titleLabel.setForeground(new Color(78, 89, 96));
        procedureLabel = new JLabel();
        // Stays hidden unless the action type is 5 or 6.
        procedureLabel.setVisible(false);
        showAllLabel = new JLabel(Messages.getInstance().translate("Show all"));
        showAllLabel.setForeground(Color.GRAY);
        detailText = new WrappedTextArea();
        imageLabel = new JLabel();

        Color labelForeground = new Color(128, 128, 128);
        headerLabel = new JLabel();
        headerLabel.setFont(headerLabel.getFont().deriveFont(14f));
        headerLabel.setForeground(labelForeground);
        bodyLabel = new JLabel();
        bodyLabel.setFont(bodyLabel.getFont().deriveFont(12f));
        bodyLabel.setForeground(labelForeground);
        footerLabel = new JLabel();
        footerLabel.setFont(footerLabel.getFont().deriveFont(12f));
        footerLabel.setForeground(labelForeground);

        TWKNotification n = item.getNotification();
        if (!n.isRead())
        {
            // Only unread notifications get the button, and it joins the grid only when non-null.
            markReadButton = new DetailMarkReadButton(this, context, n, item);
            markReadButton.setText(Messages.getInstance().translate("Mark as Read"));
            markReadButton.setForeground(new Color(78, 89, 96));
            markReadButton.setFont(markReadButton.getFont().deriveFont(12f));
        }

        setLayout(new GridBagLayout());
        GridBagBuilder builder = GridBagBuilder.create();

        builder.span(0);
        add(titleLabel, builder);
        add(procedureLabel, builder.nextRow());
        
        add(detailText, builder.nextRow().derive().weightX(1.0).fillBoth().insets(4, 0, 4, 0));
        add(showAllLabel, builder.nextRow());
        builder.nextRow();
        add(new DetailSpacer(this), builder.derive().insets(18, 0, 18, 0).weightX(1.0).fillHorizontal());

        builder.nextRow();
        builder.span(1);
        add(imageLabel, builder.derive().setFill(GridBagConstraints.NONE).insets(0, 0, 0, 12).weightY(1.0));
        // Set on the builder itself rather than a derived copy, so it carries to the header, body
        // and footer rows added after it.
        builder.anchor = GridBagConstraints.FIRST_LINE_START;
        add(headerLabel, builder.nextColumn());
        add(bodyLabel, builder.nextRow().nextColumn());
        add(footerLabel, builder.nextRow().nextColumn());

        if (markReadButton != null)
        {
            add(markReadButton, builder.nextRow().nextColumn().derive().setAnchor(GridBagConstraints.EAST));
        }

        setBackground(TEXT_COLOR_LIGHT);
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(BORDER_COLOR),
            BorderFactory.createEmptyBorder(12, 12, 12, 12)));

        // Action types other than 3, 4, 5, 6 and 11, or a null one, leave the title label's text
        // unset; only 5 and 6 reveal the procedure label.
        Integer actionType = n.getActionType();
        if (actionType != null)
        {
            switch (actionType)
            {
                case 3:
                    titleLabel.setText(Messages.getInstance().translate("DESCRIPTION"));
                    break;

                case 4:
                    titleLabel.setText(Messages.getInstance().translate("REFERENCE"));
                    break;

                case 5:
                    titleLabel.setText(Messages.getInstance().translate("PROCEDURE"));
                    procedureLabel.setVisible(true);
                    break;

                case 6:
                    titleLabel.setText(Messages.getInstance().translate("FLOW OF EVENTS"));
                    procedureLabel.setVisible(true);
                    break;

                case 11:
                    titleLabel.setText(Messages.getInstance().translate("TAGGED VALUE"));
                    break;

                default:
                    break;
            }
        }

        // The listener keeps this panel so that the detail reply can update it.
        showAllLabel.addMouseListener(new DetailMouseListener(this, context, n));
    }

    public void setDetails(String header, String title, String body, String htmlBody, String detail)
    {
        // A non-empty header puts header, title and body into the three labels. Without one, title
        // goes in headerLabel, body goes in bodyLabel, and footerLabel keeps its text.
        if (header != null && header.length() > 0)
        {
            headerLabel.setText(header);
            bodyLabel.setText(title);
            footerLabel.setText(body);
        }
        else
        {
            headerLabel.setText(title);
            bodyLabel.setText(body);
        }
        // htmlBody shows only when the action type made procedureLabel visible.
        procedureLabel.setText(htmlBody);

        // WrappedTextArea skips the update when the text is unchanged.
        detailText.setText(detail);
    }

    @Override
    public void setImageCacheDir(String cacheDir)
    {
        this.imageCacheDir = cacheDir;
    }

    @Override
    public void bind(NotificationPanel2 oldPanel, String imageUrl, int imageWidth, int imageHeight)
    {
        // Starts true; only an earlier detail panel with an equal image URL turns it off.
        boolean loadImage = true;
        this.imageUrl = imageUrl;
        if (oldPanel instanceof NotificationDetailPanel)
        {
            NotificationDetailPanel panel = (NotificationDetailPanel)oldPanel;
            if (TextUtil.equal(panel.imageUrl, imageUrl))
            {
                loadImage = false;

                JLabel oldImageLabel = panel.imageLabel;
                // Copies the old label's size and icon, so no new load happens and the layout
                // keeps the same image space.
                imageLabel.setPreferredSize(oldImageLabel.getPreferredSize());
                imageLabel.setIcon(oldImageLabel.getIcon());
            }
        }
      
        if (loadImage)
        {
            Dimension size;
            // Widths over 120 scale to 120 and keep the aspect ratio, so 240x180 becomes 120x90; a
            // width of 120 or less is kept as given.
            if (imageWidth > 120)
            {
                size = new Dimension(120, (int)(120d/imageWidth*imageHeight));
            }
            else
            {
                size = new Dimension(imageWidth, imageHeight);
            }

            // Set before loading so the layout reserves the image space while the image is still
            // on its way.
            imageLabel.setPreferredSize(size);

            try
            {
                ImageLoader.load(imageUrl, imageCacheDir, new DetailImageCallback(this, size));
            }
            catch (IOException e)
            {
                // On IOException the label keeps its reserved size but gets no icon.
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public int measureHeight(int width)
    {
        // The width argument is ignored; the height is whatever the grid layout prefers.
        return getPreferredSize().height;
    }
}
