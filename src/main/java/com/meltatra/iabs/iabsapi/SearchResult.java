/*
 * Holds only the element and attribute names used in plain and paged search result XML; it has no
 * state or behaviour.
 */
package com.meltatra.iabs.iabsapi;

public class SearchResult 
{
    // constants for the elements and attributes of the search results 
    public static final String ELT_PAGEDSEARCHRESULT= "pagedsearchresult";
    public static final String ELT_SEARCHRESULT= "searchresult";
    public static final String ATTR_ENTRYNUMBER= "entrynumber";
    public static final String ATTR_SEARCHID = "searchid";
    /**
     * The constant's name differs from its value: the attribute name actually used is "bookid".
     */
    public static final String ATTR_BOOKENTRYID= "bookid";
    public static final String ATTR_TYPE= "type";
    public static final String ATTR_TYPES_FOR_GROUP= "groupentrytype";
    public static final String ATTR_FILTER= "filter";
    public static final String ATTR_SORTBY= "sortby";
    public static final String ATTR_FIRSTENTRY= "firstentry";
    public static final String ATTR_LASTENTRY= "lastentry";
    public static final String ATTR_ENTRIESPERPAGE= "entriesperpage";
    public static final String ATTR_TOTALENTRIES= "totalentries";
    public static final String ATTR_EXPAND= "expand";
    /**
     * Unlike the other constants it has no ELT_ or ATTR_ prefix.
     */
    public static final String LASTPURGEDATE = "lastPurgeDate";
}// class SearchResult
