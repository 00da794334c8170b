package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for the list of notifications.
 */
public class TWKPostmaniaListNotificationsResultData extends TWKPostmaniaResultData
{
}
