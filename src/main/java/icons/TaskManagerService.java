/*
 * Defines the calls a client makes to a server's task management, each returning its own result
 * type from the task model or throwing a ServiceException. A client first checks
 * isTasifierSupported and isReady, then calls init for a project, and after that polls refresh for
 * changes. Calls that show a list of tasks take the taskContext string, so the server can keep
 * that view's state from one call to the next. Projects, pools, tasks, tags and members are named
 * by int ids, while due dates and date ranges are milliseconds held in a Long.
 */
package icons;

import com.vp.task.model.TWKTaskManagerAddTagResult;
import com.vp.task.model.TWKHolidayMonth;
import com.vp.task.model.TWKTaskManagerAssignedTasksResult;
import com.vp.task.model.TWKTaskManagerChangeRepeativeSettingResult;
import com.vp.task.model.TWKTaskManagerCreateMilestoneResult;
import com.vp.task.model.TWKTaskManagerInitResult;
import com.vp.task.model.TWKTaskManagerListMilestonesResult;
import com.vp.task.model.TWKTaskManagerMassChangeAssigneeResult;
import com.vp.task.model.TWKTaskManagerMassChangeTaskPoolResult;
import com.vp.task.model.TWKTaskManagerRefreshResult;
import com.vp.task.model.TWKTaskManagerResult;
import com.vp.task.model.TWKTaskManagerSearchTasksResult;
import com.vp.task.model.TWKTaskManagerSelectTagResult;
import com.vp.task.model.TWKTaskManagerSelectTaskResult;
import com.vp.task.model.TWKTaskManagerShowInboxResult;
import com.vp.task.model.TWKTaskManagerShowOldReadMessagesResult;
import com.vp.task.model.TWKTaskManagerStringResult;
import com.vp.task.model.TWKTaskManagerTasksResult;
import com.vp.task.model.TWKTaskManagerUpdateTaskResult;
import com.vp.task.model.TWKTaskManagerUploadFileResult;

import javax.swing.ImageIcon;

/**
 * The task management service of a teamwork server (served by a TaskServerConnection): projects,
 * task pools (milestones), tasks, tags and the user's inbox. A taskContext is the token with which
 * the server keeps the state of one task view between calls. Every request may fail with a
 * ServiceException.
 */
public interface TaskManagerService
{
	/** Whether the server offers task management at all. */
	boolean isTasifierSupported();

	/** Whether the service is up and answering. */
	boolean isReady() throws ServiceException;

	/** The address under which the server's task pages are found. */
	String getBaseUrl();

	/** The picture of a member (or tag) at the given size. */
	ImageIcon getIcon(int id, String name, int size);

	/** Starts a session for the project: its tags, members, projects, saved searches and pools. */
	TWKTaskManagerInitResult init(String projectId) throws ServiceException;

	/** What changed since the last refresh. */
	TWKTaskManagerRefreshResult refresh() throws ServiceException;

	/**
	 * Takes the project id and the new pool's name. The answer has the same type that getMilestone
	 * returns, so callers read the pool out of both in the same way.
	 */
	TWKTaskManagerCreateMilestoneResult createMilestone(int projectId, String name) throws ServiceException;

	/** Reads one task pool; the answer's milestone is null when it does not exist. */
	TWKTaskManagerCreateMilestoneResult getMilestone(int milestoneId, String taskContext) throws ServiceException;

	/**
	 * Answers with the general TWKTaskManagerResult, as deleteTask, setRemindBefore and both
	 * moveTasks overloads do, rather than with a type made for this call.
	 */
	TWKTaskManagerResult renameMilestone(int milestoneId, String name) throws ServiceException;

	/** The task pool as text (name and description). */
	TWKTaskManagerStringResult getMilestoneText(int milestoneId) throws ServiceException;

	/**
	 * includeClosed chooses whether closed pools are listed as well as open ones.
	 */
	TWKTaskManagerListMilestonesResult listMilestones(int projectId, boolean includeClosed) throws ServiceException;

	/**
	 * Takes a taskContext, like getMilestone, getAssignedTasks, selectTag and search, so the
	 * server ties the returned list to that view.
	 */
	TWKTaskManagerTasksResult getProjectTasks(int projectId, String taskContext) throws ServiceException;

	/**
	 * The tasks assigned to a member, optionally only those due between dueFrom and dueTo (both
	 * milliseconds, or null), or only the overdue ones.
	 */
	TWKTaskManagerAssignedTasksResult getAssignedTasks(int memberId, String taskContext, Long dueFrom, Long dueTo, boolean overdue) throws ServiceException;

	/**
	 * projectId is a boxed Integer, unlike the other ids, so a caller can pass null for it.
	 */
	TWKTaskManagerSelectTagResult selectTag(int tagId, String taskContext, Integer projectId) throws ServiceException;

	/**
	 * Takes only the task id, with no taskContext, unlike the calls that load lists.
	 */
	TWKTaskManagerSelectTaskResult selectTask(int taskId) throws ServiceException;

	TWKTaskManagerResult deleteTask(int taskId) throws ServiceException;

	/**
	 * Adds the tag by its name, whereas updateTagIds takes the whole set as an array of tag ids.
	 */
	TWKTaskManagerAddTagResult addTag(int taskId, String tagName) throws ServiceException;

	TWKTaskManagerUpdateTaskResult updateTagIds(int taskId, int[] tagIds) throws ServiceException;

	/** Sets (or, with null, clears) the due date, in milliseconds. */
	TWKTaskManagerUpdateTaskResult updateDueDate(int taskId, Long dueDate) throws ServiceException;

	/**
	 * All four repeat values travel as shorts, and the answer has its own result type.
	 */
	TWKTaskManagerChangeRepeativeSettingResult changeRepeatSetting(int taskId, short repeatType, short data1, short data2, short weekOfMonthFlag) throws ServiceException;

	/** Sets the reminder, in minutes before the due date; null means the server refused it. */
	TWKTaskManagerResult setRemindBefore(int taskId, int minutes) throws ServiceException;

	/** Moves the tasks of a pool before the reference task (or to the end when it is null). */
	TWKTaskManagerResult moveTasks(int milestoneId, int[] taskIds, Integer refTaskId) throws ServiceException;

	/** Moves tasks in the user's own list to a schedule group, at a position (-1 top, null end). */
	TWKTaskManagerResult moveTasks(int projectId, int[] taskIds, short scheduleType, Integer position) throws ServiceException;

	/**
	 * Moves tasks to another pool; the answer lists the tasks moved, or (when conflictHandling
	 * asks for it) the conflicts that keep them from moving.
	 */
	TWKTaskManagerMassChangeTaskPoolResult moveTasksToPool(int projectId, int milestoneId, int[] taskIds, short conflictHandling) throws ServiceException;

	/**
	 * Gives every task in the array the same assignee in one request.
	 */
	TWKTaskManagerMassChangeAssigneeResult changeAssignee(int[] taskIds, int assigneeId) throws ServiceException;

	/**
	 * Takes no project and no taskContext. Both inbox calls read the signed-in user's messages.
	 */
	TWKTaskManagerShowInboxResult showInbox() throws ServiceException;

	TWKTaskManagerShowOldReadMessagesResult showOldReadMessages() throws ServiceException;

	/** The tasks matching the criteria, with how many match in all. */
	TWKTaskManagerSearchTasksResult search(SearchCriteria criteria, String taskContext) throws ServiceException;

	/**
	 * Uploads the file as an attachment of the task, under the given name, updating the progress
	 * (may be null) as it goes; parent is the component messages are shown over.
	 */
	TWKTaskManagerUploadFileResult upload(java.awt.Component parent, String taskId, java.io.File file, String fileName, UploadProgress progress) throws ServiceException;

	/** The holidays of the months from fromYear/fromMonth to toYear/toMonth (months from 0). */
	TWKHolidayMonth[] getHolidays(int fromYear, int fromMonth, int toYear, int toMonth) throws ServiceException;

	/** Which days of the week are working days, index 0 for Sunday to 6 for Saturday. */
	boolean[] getWorkingDays() throws ServiceException;
}
