/*
 * Holds the arguments of one filtered topic search so it can run later. call forwards them
 * unchanged to the service, and callBoxed returns the same result as an Object for callers that
 * handle service calls generically. The manager reference is kept alongside, but the shown methods
 * do not read it.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaShowTopicsResultData;

/**
 * Submitted by RequestManager.loadTopicFiltered. The two strings are the text and the author the
 * topics must match, the flag keeps only unread topics, and the Long is the time the topics must
 * have changed since (null for all); all four are passed to service.searchTopics in that order.
 */
class TopicFilteredTask
    implements ServiceCall
{

    final PostmaniaService service;
    final String text;
    final String author;
    final boolean unreadOnly;
    final Long time;
    final RequestManager manager;

    TopicFilteredTask(RequestManager manager, PostmaniaService postmaniaService, String matchText, String matchAuthor, boolean onlyUnread, Long changedSince)
    {
        this.manager = manager;
        service = postmaniaService;
        text = matchText;
        author = matchAuthor;
        unreadOnly = onlyUnread;
        time = changedSince;
    }

    public TWKPostmaniaShowTopicsResultData call()
        throws ServiceException2
    {
        return service.searchTopics(text, author, unreadOnly, time);
    }

    public Object callBoxed()
        throws Throwable
    {
        // Delegates to call, so a ServiceException2 propagates unchanged.
        return call();
    }
}
