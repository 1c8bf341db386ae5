package com.meltatra.iabs.iabsapi;

import org.w3c.dom.Element;

public class Group extends Entry {
	// XML tag and Xpath constants for a group
	public static final String ELT_GROUP = "group";
	public static final String ELT_DYNAGROUP = "dynagroup";
	public static final String XPATH_MEMBER = "members/member";
	public static final String XPATH_MEMBERURL = "members/memberurl";
	public static final String XPATH_EMAIL = "email";
	/**
	 * This holds the same value as Entry.XPATH_DISPLAYNAME, so Group.XPATH_DISPLAYNAME resolves to
	 * the same path.
	 */
	public static final String XPATH_DISPLAYNAME = ELT_ENTRY + "/"
			+ ELT_DISPLAYNAME;

	// more constants to query on the group structure
	public static final String XPATH_GROUPOC = "groupoc";
	public static final String GROUPOFUNIQUENAMES_OC = "groupofuniquenames";
	public static final String GROUPOFURLS_OC = "groupofurls";

	// constructor
	public Group(Element e) throws PStoreException {
		super(e);
	}// constructor

	// no methods, this is just a handle
}// class Group
