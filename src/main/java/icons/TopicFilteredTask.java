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

    TopicFilteredTask(RequestManager manager, PostmaniaService postmaniaService, String s, String s1, boolean flag, Long long1)
    {
        this.manager = manager;
        service = postmaniaService;
        text = s;
        author = s1;
        unreadOnly = flag;
        time = long1;
    }

    public TWKPostmaniaShowTopicsResultData call()
        throws ServiceException2
    {
        return service.searchTopics(text, author, unreadOnly, time);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
