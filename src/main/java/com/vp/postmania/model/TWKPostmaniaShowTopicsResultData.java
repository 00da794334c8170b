package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for the list of topics.
 */
public class TWKPostmaniaShowTopicsResultData extends TWKPostmaniaResultData
{
}
