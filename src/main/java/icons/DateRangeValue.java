/*
 * Presents a sprint's start and finish time ranges as one value descriptor named
 * "startAndFinishDate". The constructor precomputes three texts from epoch-millisecond strings:
 * local and server texts listing only the dates whose local and server values differ, and a
 * display text built from pending values or the sprint's stored dates. apply and discard hand each
 * modified range to the editor that ComponentRegistry holds for it.
 */
package icons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateRangeValue implements ValueDescriptor
{
  private final TimeRange startValue;
  private final TimeRange finishValue;

  private String localText;
  private String serverText;
  private String displayText;
  private String startTimestamp;
  private String finishTimestamp;
  /**
   * Every date here is a decimal millisecond string parsed with Long.parseLong and formatted with
   * this per-instance pattern.
   */
  private DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

  public DateRangeValue(ModelContext context, ElementInfo element, TimeRange startValue, TimeRange finishValue)
  {
    this.startValue = startValue;
    this.finishValue = finishValue;
    // A sprint is only found when the parent is a SprintContainer with a sprint list. Otherwise
    // sprint stays null, and both timestamps end up null.
    ModelElement2 parent = EditorRegistry.findElement(context, element.getParentId());
    Sprint sprint = null;
    if (parent instanceof SprintContainer)
    {
      SprintList sprints = ((SprintContainer)parent).getSprints(false);
      if (sprints != null)
      {
        sprint = sprints.getSprintById(element.getId());
      }
    }

    StringBuffer bfr = new StringBuffer();
    // An entry is written only when a range's server and local values differ. If only the start
    // differs, the text is just "Start Date: " plus the formatted local start, with no separator.
    if (this.startValue != null && !ConflictUtils.isEqual(this.startValue.getServerValue(), this.startValue.getLocalValue()))
    {
      bfr.append("Start Date: ").append(dateFormat.format(Long.parseLong((String)this.startValue.getLocalValue())));
    }
    if (this.finishValue != null && !ConflictUtils.isEqual(this.finishValue.getServerValue(), this.finishValue.getLocalValue()))
    {
      // The comma separator is only added when a start entry precedes the finish entry.
      if (bfr.length() > 0)
      {
        bfr.append(", ");
      }
      bfr.append("Finish Date: ").append(dateFormat.format(Long.parseLong((String)this.finishValue.getLocalValue())));
    }
    this.localText = bfr.toString();

    bfr = new StringBuffer();
    // The same conditions as for the local text apply, so both texts always list the same fields
    // in the same order.
    if (this.startValue != null && !ConflictUtils.isEqual(this.startValue.getServerValue(), this.startValue.getLocalValue()))
    {
      bfr.append("Start Date: ").append(dateFormat.format(Long.parseLong((String)this.startValue.getServerValue())));
    }
    if (this.finishValue != null && !ConflictUtils.isEqual(this.finishValue.getServerValue(), this.finishValue.getLocalValue()))
    {
      if (bfr.length() > 0)
      {
        bfr.append(", ");
      }
      bfr.append("Finish Date: ").append(dateFormat.format(Long.parseLong((String)this.finishValue.getServerValue())));
    }
    this.serverText = bfr.toString();

    // The display defaults to the sprint's stored dates and shows the literal "null" when there is
    // no sprint or no stored date.
    startTimestamp = sprint == null ? null : sprint.getStartDate();
    String startDate = startTimestamp == null ? "null" :
                       dateFormat.format(Long.parseLong(startTimestamp));
    // A pending value on the range takes precedence over the sprint's stored date.
    if (startValue != null && startValue.getPendingValue() != null)
    {
      startDate = dateFormat.format(Long.parseLong((String)startValue.getPendingValue()));
    }
    finishTimestamp = sprint == null ? null : sprint.getFinishDate();
    String finishDate = finishTimestamp == null ? "null" :
                        dateFormat.format(Long.parseLong(finishTimestamp));
    if (finishValue != null && finishValue.getPendingValue() != null)
    {
      finishDate = dateFormat.format(Long.parseLong((String)finishValue.getPendingValue()));
    }
    this.displayText = new StringBuffer().
        append("Start Date: ").append(startDate).append(", ").
        append("Finish Date: ").append(finishDate).toString();
  }

  @Override
  public Object getLocalText()
  {
    return localText;
  }

  @Override
  public Object getServerText()
  {
    return serverText;
  }

  @Override
  public boolean hasChanges()
  {
    return (startValue != null && startValue.isModified()) || (finishValue != null && finishValue.isModified());
  }

  @Override
  public Object getDisplayText()
  {
    return displayText;
  }

  @Override
  public void apply()
  {
    // Unmodified ranges are first reset to the sprint's stored timestamps, which may be null.
    // Modified ranges keep their values and are accepted through their registered editor.
    applyDate(startValue, startTimestamp);
    applyDate(finishValue, finishTimestamp);
    if (startValue != null && startValue.isModified())
    {
      ComponentRegistry.getInstance().getEditor(startValue).onAccept();
    }
    if (finishValue != null && finishValue.isModified())
    {
      ComponentRegistry.getInstance().getEditor(finishValue).onAccept();
    }
    // After applying, the server text equals the display text, so the panel's applyValue sees the
    // combined result as the server value.
    serverText = displayText;
  }

  private void applyDate(TimeRange range, String date)
  {
    if (range != null && !range.isModified())
    {
      range.setValue(date);
    }
  }

  @Override
  public void discard()
  {
    if (startValue != null && startValue.isModified())
    {
      // Each modified range's editor is cancelled with a null source event.
      ComponentRegistry.getInstance().getEditor(startValue).onCancel(null);
    }
    if (finishValue != null && finishValue.isModified())
    {
      ComponentRegistry.getInstance().getEditor(finishValue).onCancel(null);
    }
  }

  @Override
  public String getAttributeName()
  {
    return "startAndFinishDate";
  }

  @Override
  public int getType()
  {
    // The type comes from the start range when present, else the finish range, else 0.
    if (startValue != null)
    {
      return startValue.getType();
    }
    if (finishValue != null)
    {
      return finishValue.getType();
    }
    return 0;
  }
}
