/*
 * Declares the calls a client makes to the messaging service. Each call returns a result-data
 * object from the postmania model. init starts the session. getStatus and getResult refer to the
 * last request made, so they only make sense after another call. Notifications are read as a list,
 * from an id on, or in detail. Topics are listed, opened or searched with an optional since time.
 * Sharing is managed with listUsers, share and unshare.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaSelectDiagramElementResultData;
import com.vp.postmania.model.TWKPostManiaShowNotificationDetailResultData;
import com.vp.postmania.model.TWKPostmaniaInitResultData;
import com.vp.postmania.model.TWKPostmaniaListNotificationsResultData;
import com.vp.postmania.model.TWKPostmaniaListUsersResultData;
import com.vp.postmania.model.TWKPostmaniaNotificationsResultData;
import com.vp.postmania.model.TWKPostmaniaOpenTopicResultData;
import com.vp.postmania.model.TWKPostmaniaRefreshResultData;
import com.vp.postmania.model.TWKPostmaniaResultData;
import com.vp.postmania.model.TWKPostmaniaShowTopicsResultData;

import java.util.List;

/**
 * The messaging service of a teamwork server: notifications, discussion topics, and the sharing of
 * diagrams with other users. The calls are made on the RequestManager's worker thread; each may fail
 * with a ServiceException2.
 */
public interface PostmaniaService
{
	/** Starts a messaging session. */
	TWKPostmaniaInitResultData init() throws ServiceException2;

	/** The state of the last request. */
	TWKPostmaniaResultData getStatus() throws ServiceException2;

	/** The answer to the last request. */
	TWKPostmaniaResultData getResult() throws ServiceException2;

	/**
	 * All notifications; unlike notifications(int) it takes no starting id.
	 */
	TWKPostmaniaListNotificationsResultData listNotifications() throws ServiceException2;

	/** The notifications from the given one on. */
	TWKPostmaniaNotificationsResultData notifications(int fromId) throws ServiceException2;

	/**
	 * The detail of the notification with the given id.
	 */
	TWKPostManiaShowNotificationDetailResultData showNotificationDetail(int notificationId) throws ServiceException2;

	/** Selects, in its diagram, the element the current notification is about. */
	TWKPostManiaSelectDiagramElementResultData selectDiagramElement() throws ServiceException2;

	/** The topics changed since the given time (milliseconds; null for all). */
	TWKPostmaniaShowTopicsResultData showTopics(Long since) throws ServiceException2;

	/**
	 * Opens the topic with the given id, taking the same kind of since value as showTopics.
	 */
	TWKPostmaniaOpenTopicResultData openTopic(int topicId, Long since) throws ServiceException2;

	/** The topics whose text and author match (null matches any), only unread ones when asked, changed since the time (null for all). */
	TWKPostmaniaShowTopicsResultData searchTopics(String text, String author, boolean unreadOnly, Long since) throws ServiceException2;

	/** The notifications current for the named user. */
	TWKPostmaniaRefreshResultData refresh(String userName) throws ServiceException2;

	/** The users a diagram (named by the key) is shared with, and the users known to the server. */
	TWKPostmaniaListUsersResultData listUsers(String key) throws ServiceException2;

	/** Shares the diagram with the users (TWKPostManiaUser), inviting those not yet invited. */
	TWKPostmaniaResultData share(List users, String projectId, String diagramId) throws ServiceException2;

	/** Stops sending the user's notification updates to this client. */
	TWKPostmaniaResultData unregister() throws ServiceException2;

	/**
	 * Reverses share for the listed users, named here by their int ids rather than user objects,
	 * for the same project and diagram ids.
	 */
	TWKPostmaniaResultData unshare(int[] userIds, String projectId, String diagramId) throws ServiceException2;
}
