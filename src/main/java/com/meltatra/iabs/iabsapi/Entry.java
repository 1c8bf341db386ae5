/*
 * Wraps one address-book entry held as a DOM element. The constructor keeps the element, requires
 * a non-empty entry ID, and reads the display name and the group and book memberships through the
 * two XPath helpers. Those helpers turn an XSLProcessingException into a PStoreException with
 * reason INVALID_XML. Paths starting with entry/ expect an entry child under the wrapped element,
 * while XPATH_EMAIL and the membership paths are relative to the element itself.
 */
package com.meltatra.iabs.iabsapi;

import com.meltatra.xslui.xslutil.XPathTools;
import com.meltatra.xslui.xslutil.XSLProcessingException;

import org.w3c.dom.Element;

public class Entry {

	// tag names and XPath to extract attributes out of an entry in XML format
	public static final String ELT_ENTRY = "entry";
	public static final String XPATH_ENTRY = ELT_ENTRY;
	public static final String ELT_ABPERSON = "abperson";
	public static final String ELT_GROUP = "group";
	public static final String ELT_ABCONFERENCEROOM = "abconferenceroom";

	public static final String ATTR_ENTRYID = "entryID";
	public static final String XPATH_ENTRYID = ELT_ENTRY + "/@" + ATTR_ENTRYID;

	public static final String XPATH_DELETED = ELT_ENTRY + "/@deleted";

	public static final String ELT_DISPLAYNAME = "displayname";
	public static final String XPATH_DISPLAYNAME = ELT_ENTRY + "/"
			+ ELT_DISPLAYNAME;

	public static final String ELT_CREATIONDATE = "creationdate";
	public static final String XPATH_CREATIONDATE = ELT_ENTRY + "/"
			+ ELT_CREATIONDATE;

	public static final String ELT_LASTMODIFIEDDATE = "lastmodifieddate";
	public static final String XPATH_LASTMODIFIEDDATE = ELT_ENTRY + "/"
			+ ELT_LASTMODIFIEDDATE;

	// relative XPath for the common email attribute
	public static final String ELT_EMAIL = "email";
	public static final String XPATH_EMAIL = "email";

	// group membership of the entry
	public static final String ELT_MEMBEROFGROUP = "memberofgroup";
	public static final String XPATH_MEMBEROFGROUP = ELT_MEMBEROFGROUP;

	// book membership of the entry
	public static final String ELT_MEMBEROFBOOK = "memberofbook";
	public static final String XPATH_MEMBEROFBOOK = ELT_MEMBEROFBOOK;
	/**
	 * Names an attribute on the wrapped element itself, not under entry/; Book declares the same
	 * value.
	 */
	public static final String XPATH_BOOKTYPE = "@booktype";

	// server known constants
	public static final String XPATH_BOOKOC = "bookoc";
	public static final String LOCAL_BOOKOC = "piLocalBook";

	// contents of entry
	private String[] _groupMembership = null;
	private String[] _bookMembership = null;

	private String _entryID = null;
	private String _entryName = null;

	// Pointer to the XML object which describes this entry
	private Element _entryElement = null;

	// constructor: given the XML describing the entry, creates the
	// Entry structure
	public Entry(Element entryElement) throws PStoreException {
		// Must be stored first, because getValueByXPath and getValuesByXPath read from this field.
		_entryElement = entryElement;

		_entryID = getValueByXPath(Entry.XPATH_ENTRYID);
		// A missing or empty ID aborts construction, so every Entry that is built, Book included
		// through super, has a non-empty entry ID.
		if ((_entryID == null) || (_entryID.length() <= 0)) {
			throw new PStoreException(PStoreException.INVALID_XML,
					"no entryID for entry");
		}

		_entryName = getValueByXPath(Entry.XPATH_DISPLAYNAME);

		_groupMembership = getValuesByXPath(Entry.XPATH_MEMBEROFGROUP);
		_bookMembership = getValuesByXPath(Entry.XPATH_MEMBEROFBOOK);
	}// Entry

	// methods on the entry

	public String getEntryID() {
		return _entryID;
	}

	public String getDisplayName() {
		return _entryName;
	}

	public String[] getBookMembership() {
		// Returns null both when nothing was read and when the array is empty, so callers need
		// only a null check. A non-empty array is the same one the entry holds, not a copy.
		if ((_bookMembership != null) && (_bookMembership.length > 0)) {
			return _bookMembership;
		}
		return null;
	}

	public String[] getGroupMembership() {
		if ((_groupMembership != null) && (_groupMembership.length > 0)) {
			return _groupMembership;
		}
		return null;
	}

	public Element getEntryElement() {
		return _entryElement;
	}

	public String getValueByXPath(String XPath) throws PStoreException {
		try {
			return XPathTools.getValueByXPath(_entryElement, XPath);
		} catch (XSLProcessingException e) {
			// The message names the failing path, e.g. "wrong XPath:entry/@entryID:" followed by
			// the cause's message.
			throw new PStoreException(PStoreException.INVALID_XML, "wrong XPath:"
					+ XPath + ":" + e.getMessage());
		}
	}

	public String[] getValuesByXPath(String XPath) throws PStoreException {
		try {
			return XPathTools.getValuesByXPath(_entryElement, XPath);
		} catch (XSLProcessingException e) {
			throw new PStoreException(PStoreException.INVALID_XML, "wrong XPath:"
					+ XPath + ":" + e.getMessage());
		}
	}

	// just to create readable diagnostics from them
	public String toString() {
		// Diagnostics show the display name as read, not the entry ID.
		return _entryName;
	}
}// class Entry
