package com.meltatra.iabs.iabsapi;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A reason code plus details. Any code outside 0..28 is stored and reported as UNKNOWN_REASON
 * (20).
 */
public class PStoreException extends Exception {
	/**
	 *  Stores the exception error message as well as the data member which identifies the error  
	 */

	// constants for the PStoreException, identifying the exception types
	public static final int NO_ERROR = 0;
	public static final int CANT_OPEN_PS = 1;
	public static final int INVALID_ENTRY = 2;
	public static final int INVALID_XML = 3;
	public static final int NO_SUCH_ENTRYID = 4;
	public static final int INVALID_FILTER = 5;
	public static final int INVALID_PARAMETER = 6;
	public static final int TOO_MANY_PSEARCH = 7;
	public static final int DB_ERROR = 8;
	public static final int XML_ERROR = 9;
	public static final int REMOTE_BOOK_NOT_ALLOWED = 10;
	public static final int LOOP_DETECTED = 11;
	public static final int NOT_A_GROUP = 12;
	public static final int CANT_ADD_MEMBER_TO_ITSELF = 13;
	public static final int WILDCARD_NOT_ALLOWED = 14;
	public static final int NOT_ON_PAGE_BOUNDARY = 15;
	public static final int NO_WRITE = 16;
	public static final int QUOTA_EXCEEDED = 17;
	public static final int QUOTA_WARNING = 18;
	public static final int DUPLICATE_ENTRY = 19;
	public static final int UNKNOWN_REASON = 20;
	public static final int CLIENT_TIMEOUT = 21;
	public static final int INVALID_EMAIL_ADDRESS = 22;
	public static final int SESSION_NOT_ESTABLISHED = 23;
	public static final int DEFAULT_PSROOT_ERROR = 24;
	public static final int WABP_VERSION_MISSING = 25;
	public static final int XML_NOT_IN_ORDER = 26;
	public static final int ENTRYID_ALREADY_EXISTS = 27;
	public static final int PARAMETER_REQUIRED = 28;

	// number of known reasons (one past the last valid reason)
	private static final int LAST_ERROR = 29;

	// tag name and attributes to represent exceptions in XML
	public static final String ELT_PSTOREEXCEPTION = "PStoreException";
	public static final String ATTR_REASON = "reason";
	public static final String ATTR_DETAILS = "details";

	// data members (reason for exception and detailed error diagnostics)
	private int _reason = NO_ERROR;
	private String _details = "";
	private String _extra = ""; // Added to be able to pass additional info

	// array of descriptions for each exception
	static String[] _messageTable = {
			" Success",
			" Can't open Personal Store",
			" Invalid entry",
			" Invalid XML",
			" No such entryID",
			" The filter provided is invalid",
			" The parameter provided is invalid",
			" Too many opened paged searches",
			" Database error",
			" Error creating or manipulating XML document",
			"The operation takes only local books as parameters",
			"addGroupMember op. failed because of a loop in the group structure",
			"The entry is not a group",
			"A group/book cant be added as a member of itself",
			"Wilcard search not allowed on this book",
			"First entry not on a page boundary",
			"No write operation allowed on this book",
			"Quota exceeded",
			" Quota warning",
			" Entry already exist",
			" Unknown reason",
			" Client timeout exeeded",
			" Invalid email address",
			" Session is not established, either you haven't logged in or authentication failed due to invalid credentials.",
			" Unable to get default psRoot",
			"WABP version not configured",
			"XML data is not according xlate",
			"Entry ID already exists",
			"Parameter is required" };

	// constructors

	public PStoreException(int reason) {
		// The range check is written inline because super() must be the first statement. A reason
		// of 42 gets the " Unknown reason" text.
		super(_messageTable[(reason >= 0)&&(reason < LAST_ERROR)?reason:PStoreException.UNKNOWN_REASON]);
		// check the integrity of the parameter
		if ((reason < 0) || (reason >= LAST_ERROR)) {
			_reason = PStoreException.UNKNOWN_REASON;
		} else {
			_reason = reason;
		}
	}// PStoreException

	public PStoreException(int reason, String details) {
		// The message is the table text + " : " + details. A null details shows as "null" in the
		// message, but getDetails still returns "".
		super(
				_messageTable[(reason >= 0)&&(reason < LAST_ERROR)?reason:PStoreException.UNKNOWN_REASON]
						+ " : " + details);

		// check the integrity of the parameter
		if ((reason < 0) || (reason >= LAST_ERROR)) {
			_reason = PStoreException.UNKNOWN_REASON;
		} else {
			_reason = reason;
		}

		// store the details
		if (details != null) {
			_details = details;
		}
	}// PStoreException

	/**
	 * extra goes into neither the message nor exceptionToElement's XML. It is available only
	 * through getExtraDetails.
	 */
	public PStoreException(int reason, String details, String extra) {
		super(
				_messageTable[(reason >= 0)&&(reason < LAST_ERROR)?reason:PStoreException.UNKNOWN_REASON]
						+ " : " + details);

		// check the integrity of the parameter
		if ((reason < 0) || (reason >= LAST_ERROR)) {
			_reason = PStoreException.UNKNOWN_REASON;
		} else {
			_reason = reason;
		}

		// store the details
		if (details != null) {
			_details = details;
		}

		// store the extra details
		if(extra != null) {
			_extra = extra;
		}
	}// PStoreException

	public int getReason() {
		return _reason;
	}// getReason

	/**
	 * This uses the same clamping as the constructors, so any int gives a text and never an index
	 * error.
	 */
	public static String getDetailsForReason(int reason) {
		if ((reason >= 0)&&(reason < LAST_ERROR)) return _messageTable[reason];
		else    return _messageTable[PStoreException.UNKNOWN_REASON];
	}

	public String getDetails() {
		return _details;
	}// getDetails

	public String getExtraDetails() {
		return _extra;
	}// getExtraDetails

	// creates and returns an XML element describing the given exception
	public static Element exceptionToElement(PStoreException e, Document document) {
		// Only reason and details are written. extra is lost when the exception is sent as XML.
		Element elt = document.createElement(ELT_PSTOREEXCEPTION);
		elt.setAttribute(ATTR_REASON, Integer.toString(e.getReason()));
		elt.setAttribute(ATTR_DETAILS, e.getDetails());

		return elt;
	}// exceptionToElement

	// from an XML element: creates and returns a PStoreException object
	public static PStoreException elementToException(Element elt) {
		// This returns null when the tag is not PStoreException, rather than throwing.
		int reason = PStoreException.UNKNOWN_REASON;
		String details = "no details";

		if (ELT_PSTOREEXCEPTION.equals(elt.getTagName()) == false) {
			return null;
		}

		// get details
		details = elt.getAttribute(ATTR_DETAILS);

		// get reason
		String tmp = elt.getAttribute(ATTR_REASON);
		try {
			// A numeric reason out of range is clamped by the constructor. For non-numeric text,
			// the reason stays UNKNOWN_REASON: reason="abc" with details "x" gives "Illegal
			// reason: abcx".
			reason = Integer.parseInt(tmp);
		} catch (NumberFormatException nfe) {
			details = "Illegal reason: " + tmp + details;
		}

		return new PStoreException(reason, details);
	}// elementToException
}// class PStoreException
