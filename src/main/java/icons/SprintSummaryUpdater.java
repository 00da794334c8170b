/*
 * Fills a fixed set of caller-supplied labels and panels with one sprint's summary. updateAll runs
 * the six updaters in turn, and each can also be called alone after a matching change. The icon
 * and member panels are emptied and refilled on each update, and memberLabels holds the
 * member-panel labels from the latest updateMembers call.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

class SprintSummaryUpdater {
   private final JLabel nameLabel;
   private final JLabel datesLabel;
   private final JLabel stateLabel;
   private final JLabel countLabel;
   private final JPanel iconPanel;
   private final JPanel memberPanel;
   private final Collection<JLabel> memberLabels = new ArrayList<JLabel>();

   public SprintSummaryUpdater(JLabel nameLabel,
                               JLabel datesLabel,
                               JLabel stateLabel,
                               JLabel countLabel,
                               JPanel iconPanel,
                               JPanel memberPanel) {
      this.nameLabel = nameLabel;
      this.datesLabel = datesLabel;
      this.stateLabel = stateLabel;
      this.countLabel = countLabel;
      this.iconPanel = iconPanel;
      this.memberPanel = memberPanel;
   }

   public void updateAll(Sprint sprint) {
      updateName(sprint);
      updateDates(sprint);
      updateState(sprint);
      updateCounts(sprint);
      updateIcons(sprint);
      updateMembers(sprint);
   }

   public void updateName(Sprint sprint) {
      this.nameLabel.setText(sprint.getNickname());
   }

   public void updateDates(Sprint sprint) {
      // Dates are stored as strings of epoch milliseconds and formatted with the pattern from the
      // app settings; a non-numeric string makes Long.parseLong throw NumberFormatException.
      SimpleDateFormat format = new SimpleDateFormat(AppContext2.getInstance().getSettings().getDateFormatPattern());
      StringBuffer buffer = new StringBuffer();
      // A missing date shows the localized field name instead; e.g. no start date and a set finish
      // give the start placeholder, " - ", then the formatted finish.
      if (sprint.getStartDate() == null) {
         buffer.append(Messages.getInstance().get("Start Date"));
      } else {
         buffer.append(format.format(new Date(Long.parseLong(sprint.getStartDate()))));
      }

      buffer.append(" - ");
      if (sprint.getFinishDate() == null) {
         buffer.append(Messages.getInstance().get("Finish Date"));
      } else {
         buffer.append(format.format(new Date(Long.parseLong(sprint.getFinishDate()))));
      }

      this.datesLabel.setText(buffer.toString());
   }

   public void updateState(Sprint sprint) {
      // State 1 clears the label; any other state shows its localized name in brackets, keyed
      // through StateNames.
      if (sprint.getState() == 1) {
         this.stateLabel.setText("");
      } else {
         String messageKey = StateNames.keyFor("Sprint", "state", sprint.getState());
         this.stateLabel.setText("(" + Messages.getInstance().get(messageKey) + ")");
      }

   }

   public void updateCounts(Sprint sprint) {
      int userStoryCount = sprint.getUserStories(false) == null ? 0 : sprint.getUserStories(false).metaModelElementCount();
      int memberCount = sprint.getMembers(false) == null ? 0 : sprint.getMembers(false).metaModelElementCount();
      String formatString;
      // Plural wording needs a count above 1, so 0 and 1 both use singular; e.g. 3 stories and 1
      // member pick "{0} user stories, {1} member" filled with 3 and 1.
      if (userStoryCount > 1 && memberCount > 1) {
         formatString = "{0} user stories, {1} members";
      } else if (userStoryCount > 1) {
         formatString = "{0} user stories, {1} member";
      } else if (memberCount > 1) {
         formatString = "{0} user story, {1} members";
      } else {
         formatString = "{0} user story, {1} member";
      }

      this.countLabel.setText(Messages.getInstance().format(formatString, new String[]{String.valueOf(userStoryCount), String.valueOf(memberCount)}));
   }

   public void updateIcons(Sprint sprint) {
      this.iconPanel.removeAll();
      IconSet iconSet = sprint.getMembers(false);
      if (iconSet != null) {
         // GridBagLayout copies constraints on add, so one object serves every icon.
         GridBagConstraints c = new GridBagConstraints();
         // Each icon gets a 5 pixel gap on its right.
         c.anchor = GridBagConstraints.WEST;
         c.insets.right = 5;

         for (MetaModelElement e : iconSet.getElements()) {
            JLabel label = new JLabel();
            Icon icon = e.getIcon();
            if (icon == null) {
               icon = e.createIcon(label);
            }

            label.setIcon(icon);
            this.iconPanel.add(label, c);
         }
      }

   }

   public void updateMembers(Sprint sprint) {
      this.memberLabels.clear();
      this.memberPanel.removeAll();
      UserStoryPackageList userStoryList = sprint.getUserStories(false);
      if (userStoryList != null) {
         int count = 0;

         // Lists user story nicknames, each beside a gray box icon, stopping after the sixth.
         for (UserStory story : userStoryList.getPackages()) {
            JLabel label = new JLabel();
            label.setIconTextGap(6);
            this.memberLabels.add(label);
            label.setText(story.getNickname());
            label.setIcon(new GrayBoxIcon());
            this.memberPanel.add(label);
            ++count;
            if (count == 6) {
               break;
            }
         }
      }

      // The member panel must use a GridLayout or this cast throws ClassCastException; rows are
      // half the label count rounded up, e.g. 5 labels give 3 rows, and the 6-label maximum also
      // gives 3.
      GridLayout layout = (GridLayout)this.memberPanel.getLayout();
      layout.setRows((int)Math.ceil((double)(this.memberLabels.size() / 2.0F)));
   }

   /**
    * Returns the live collection, which the next updateMembers clears and refills.
    */
   public Collection<JLabel> getMemberLabels() {
      return this.memberLabels;
   }
}
