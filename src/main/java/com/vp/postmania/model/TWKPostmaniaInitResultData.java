package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for the start of a messaging session.
 */
public class TWKPostmaniaInitResultData extends TWKPostmaniaResultData
{
}
