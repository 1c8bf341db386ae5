package com.meltatra.iabs.iabsapi;

import com.meltatra.xslui.xslutil.XPathTools;
import com.meltatra.xslui.xslutil.XSLProcessingException;

import org.w3c.dom.Element;

/**
 * All values are read once in the constructor, and the getters return those snapshots.
 */
public class Profile {
	// XML tags and XPath for a user profile
	public static final String ELT_PROFILEINFO = "profileinfo";
	/**
	 * These paths are relative and are evaluated from the element passed to the constructor.
	 */
	public static final String XPATH_USERID = "userid";
	public static final String XPATH_DOMAIN = "domain";
	public static final String XPATH_EMAIL = "email";
	public static final String XPATH_COMMONNAME = "common-name";
	public static final String XPATH_PREFLANG = "pref-lang";

	public static final String XPATH_ENTRIESPERPAGE = "abEntriesPerPage";
	public static final String XPATH_DATEFORMAT = "dateFormat";
	public static final String XPATH_SEARCHDISPLAYCOLUMN1 = "abSearchDisplayColumn1";
	public static final String XPATH_SEARCHDISPLAYCOLUMN2 = "abSearchDisplayColumn2";
	public static final String XPATH_SEARCHDISPLAYCOLUMN3 = "abSearchDisplayColumn3";
	public static final String XPATH_SEARCHDISPLAYCOLUMN4 = "abSearchDisplayColumn4";
	public static final String XPATH_SEARCHDISPLAYCOLUMN5 = "abSearchDisplayColumn5";

	/** data members */
	private String _userId = null;
	private String _domain = null;
	private String _email = null;
	private String _commonName = null;
	private String _prefLang = null;

	private int _entriesPerPage = 0;
	private String _dateFormat = null;
	private String _searchDisplayColumn1 = null;
	private String _searchDisplayColumn2 = null;
	private String _searchDisplayColumn3 = null;
	private String _searchDisplayColumn4 = null;
	private String _searchDisplayColumn5 = null;

	/** Constructor */
	public Profile(Element elm) throws PStoreException {
		// Declared outside the try so the NumberFormatException handler can quote the raw text.
		String entriesPerPage = null;

		try {
			_userId = XPathTools.getValueByXPath(elm, XPATH_USERID);
			_domain = XPathTools.getValueByXPath(elm, XPATH_DOMAIN);
			_email = XPathTools.getValueByXPath(elm, XPATH_EMAIL);
			_commonName = XPathTools.getValueByXPath(elm, XPATH_COMMONNAME);
			_prefLang = XPathTools.getValueByXPath(elm, XPATH_PREFLANG);

			entriesPerPage = XPathTools
					.getValueByXPath(elm, XPATH_ENTRIESPERPAGE);

			// As in Book, only null defaults to 25. Non-numeric or empty text becomes INVALID_XML,
			// and zero or negative values are kept.
			if (entriesPerPage != null) {
				_entriesPerPage = Integer.parseInt(entriesPerPage);
			} else {
				// default value
				_entriesPerPage = 25;
			}

			_dateFormat = XPathTools.getValueByXPath(elm, XPATH_DATEFORMAT);
			_searchDisplayColumn1 = XPathTools.getValueByXPath(elm,
					XPATH_SEARCHDISPLAYCOLUMN1);
			_searchDisplayColumn2 = XPathTools.getValueByXPath(elm,
					XPATH_SEARCHDISPLAYCOLUMN2);
			_searchDisplayColumn3 = XPathTools.getValueByXPath(elm,
					XPATH_SEARCHDISPLAYCOLUMN3);
			_searchDisplayColumn4 = XPathTools.getValueByXPath(elm,
					XPATH_SEARCHDISPLAYCOLUMN4);
			_searchDisplayColumn5 = XPathTools.getValueByXPath(elm,
					XPATH_SEARCHDISPLAYCOLUMN5);

		} catch (NumberFormatException nfe) {
			throw new PStoreException(PStoreException.INVALID_XML,
					"wrong entriesperpage:" + entriesPerPage);
		} catch (XSLProcessingException e) {
			throw new PStoreException(PStoreException.INVALID_XML,
					"wrong XPATH:" + e.getMessage());
		}
	}
    
    /**
     * Get the number of entries that should be shown per page
     * @return The number of entries that should be shown per page
     */
	public int getEntriesPerPage() {
		return _entriesPerPage;
	}
  
    /**
     * Get the userID of the entry
     * @return The userId
     */
	public String getUserID() {
		return _userId;
	}

 	/**
     * Get the domain of the entry
     * @return The domain
     */
	public String getDomain() {
		return _domain;
	}

    /**
     * Get the email of the entry
     * @return The email
     */
	public String getEmail() {
		return _email;
	}

    /**
     * Get the preferred language of the entry
     * @return The preferred language
     */
	public String getPrefLanguage() {
		return _prefLang;
	}

    /**
     * Get the common name of the entry
     * @return The common name of the entry
     */
	public String getCommonName() {
		return _commonName;
	}

    /**
     * Get the date format
     * @return The date format
     */
	public String getDateFormat() {
		return _dateFormat;
	}

    /**
     * Get the search display columns
     * @return The search display columns
     */
	public String[] getSearchDisplayColumns() {
		// Each call builds a new 5-slot array in column order 1..5. Slots hold whatever was read,
		// possibly null, and changing the array does not change the profile.
		String[] results = new String[5];
		results[0] = _searchDisplayColumn1;
		results[1] = _searchDisplayColumn2;
		results[2] = _searchDisplayColumn3;
		results[3] = _searchDisplayColumn4;
		results[4] = _searchDisplayColumn5;

		return results;
	}
}// class Profile
