/*
 * Builds a read-only view of an address book from its DOM element. The Entry constructor runs
 * first and rejects an element with no entry ID. Then the book type, local and remote URLs, page
 * size, entry ID and display name are read by XPath into fields and served by getters. XPath
 * failures and a page size that is not a number are both reported as PStoreException with reason
 * INVALID_XML.
 */
package com.meltatra.iabs.iabsapi;

import com.meltatra.xslui.xslutil.XPathTools;
import com.meltatra.xslui.xslutil.XSLProcessingException;

import org.w3c.dom.Element;

public class Book extends Entry
{
    // XML tags and paths related to books
    public static final String ELT_BOOK = "book";
    public static final String ATTR_BOOKTYPE = "booktype";
    public static final String ATTR_WILDCARDSEARCH = "wildcardsearch";
    public static final String ATTR_CORPORATE_DIRECTORY = "corporatedir";
    public static final String XPATH_BOOKTYPE = "@booktype";
    public static final String BOOKTYPE_ABOOK = "abook";
    public static final String BOOKTYPE_PBOOK = "pbook";
    public static final String ATTR_BOOKURL = "bookurl";
    public static final String XPATH_BOOKURL = "@bookurl";
    public static final String ATTR_BOOKREMOTEURL = "bookremoteurl";
    public static final String XPATH_BOOKREMOTEURL = "@bookremoteurl";
    public static final String XPATH_CORPORATE_DIR = "@corporatedir";

    public static final String ELT_LAYOUTINFO = "layoutinfo";
    public static final String ATTR_ENTRIESPERPAGE = "entriesperpage";
    /**
     * Nested under the book element as a layoutinfo child carrying an entriesperpage attribute,
     * e.g. <layoutinfo entriesperpage="50"/> yields 50.
     */
    public static final String XPATH_ENTRIESPERPAGE = "layoutinfo/@entriesperpage";

    // XPATH overlaps
    public static final String XPATH_ENTRYID = Entry.XPATH_ENTRYID;
    public static final String XPATH_DISPLAYNAME = Entry.XPATH_DISPLAYNAME;

    private String _bookType = null;
    private String _bookRemoteURL = null;
    private String _bookURL = null;

    // Entry overlaps, ie aliased
    private String _entryID = null;
    /**
     * These are read again here with the same XPaths Entry uses, because Entry's own fields are
     * private; getEntryID and getDisplayName below override Entry's getters to return these
     * copies.
     */
    private String _displayName = null;
    /**
     * Zero only until the constructor finishes, which always sets it to the parsed value or the
     * default of 25.
     */
    private int _entriesPerPage = 0;

    // constructor
    public Book(Element bookElement) throws PStoreException
    {
        super(bookElement);

        // parse the book element
        String entriesPerPage = null;

        try {
        	_bookType = XPathTools.getValueByXPath(bookElement, XPATH_BOOKTYPE);
        	_bookURL = XPathTools.getValueByXPath(bookElement, XPATH_BOOKURL);
        	_bookRemoteURL = XPathTools.getValueByXPath(bookElement, XPATH_BOOKREMOTEURL);
        	// Kept in a local declared outside the try so the NumberFormatException handler can
        	// quote the offending text.
        	entriesPerPage = XPathTools.getValueByXPath(bookElement, XPATH_ENTRIESPERPAGE);

        	_entryID = XPathTools.getValueByXPath(bookElement, XPATH_ENTRYID);
        	_displayName = XPathTools.getValueByXPath(bookElement, Book.XPATH_DISPLAYNAME);

            // parse the number of entries per page
            if (entriesPerPage != null) {
                // An empty or non-numeric value such as "abc" makes parseInt throw, and the entry
                // is reported as INVALID_XML with "wrong entriesperpage:abc".
                _entriesPerPage = Integer.parseInt(entriesPerPage);
            }
            else {
                // default value
                _entriesPerPage = 25;
            }
        }
        catch (NumberFormatException nfe) {
            throw new PStoreException(PStoreException.INVALID_XML, "wrong entriesperpage:"
                    + entriesPerPage);
        }
        catch (XSLProcessingException e) {
            throw new PStoreException(PStoreException.INVALID_XML, "wrong XPATH:" + e.getMessage());
        }

        // default book type
        if ((_bookType == null) || (_bookType.length() <= 0)) {
            // Runs after the try block, so a missing or empty booktype attribute becomes "abook"
            // instead of staying null or empty.
            _bookType = Book.BOOKTYPE_ABOOK;
        }
    }// Book()

    // methods to get the attributes
    public String getBookType()
    {
        return _bookType;
    }

    public String getBookURL()
    {
        return _bookURL;
    }

    public String getBookRemoteURL()
    {
        return _bookRemoteURL;
    }

    public int getEntriesPerPage()
    {
        return _entriesPerPage;
    }

    public String getEntryID()
    {
        return _entryID;
    }

    public String getDisplayName()
    {
        return _displayName;
    }
}// class Book
