package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for opening a topic.
 */
public class TWKPostmaniaOpenTopicResultData extends TWKPostmaniaResultData
{
}
