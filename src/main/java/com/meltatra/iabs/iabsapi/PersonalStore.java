/*
 * Declares the store-side operations on a personal address store. These cover books, plain and
 * paged searches, entry reads and writes, profiles, book and group membership, group expansion,
 * import, export and purging. Many methods have overloads that add a boolean verify or validate
 * flag, a caller-supplied Element that receives results, or extra entry settings. Attribute and
 * group lists are passed as untyped Vectors. Every method declares PStoreException except
 * searchDeletedEntries, getUserPrefs and getUserProfile.
 */
package com.meltatra.iabs.iabsapi;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;

public interface PersonalStore {

	// addressbooks Management

	public Book[] listBooks(String keys) throws PStoreException;

	public Book getBook(String bookId) throws PStoreException;

	public String addBook(Element book) throws PStoreException;

	public String addBook(Element book, boolean verify) throws PStoreException;

	public void searchDeletedEntries(boolean value);

	public void modifyBook(String bookId, Element book) throws PStoreException;

	public void modifyBook(String bookId, Element elt, boolean verify)
			throws PStoreException;

	public void deleteBook(String bookId) throws PStoreException;

	public Book getDefaultBook(String userId) throws PStoreException;

	public String getServerTime() throws PStoreException;

	public String getVersion() throws PStoreException;

	/**
	 * This searchBook writes its results into the caller's Element. The next one takes an int and
	 * returns a String, the same type getResult and stopSearch accept as searchId.
	 */
	public void searchBook(String bookId, String filter, Vector attributes, Vector groups,
			String attrs, Element results) throws PStoreException;

	public String searchBook(String bookId, String filter, Vector attributes, Vector groups,
			String attrs, int nb) throws PStoreException;

	/**
	 * Fills the caller's results Element rather than returning one; nextentry gives an int
	 * position within the search named by searchId.
	 */
	public void getResult(String searchId, int nextentry, Element results)
			throws PStoreException;

	public void stopSearch(String searchId) throws PStoreException;

	// entry Management

	public Entry getEntry(String bookId, String entryid, Element elt)
			throws PStoreException;

	/**
	 * getEntry has four overloads, with or without an entry id and with or without an Element
	 * argument.
	 */
	public Entry getEntry(String bookId, Element elt) throws PStoreException;

	public Entry getEntry(String bookId, String entryid) throws PStoreException;

	public Entry getEntry(String bookId) throws PStoreException;

	public String addEntry(String[] books, Element entry) throws PStoreException;

	/**
	 * Extends the two-argument addEntry with a password String and a publicEntry flag; both forms
	 * return a String.
	 */
	public String addEntry(String[] books, Element entry, String password,
			boolean publicEntry) throws PStoreException;

	public void modifyEntry(String bookId, String entryId, Element entry)
			throws PStoreException;

	/**
	 * modifyEntry exists with and without an entry id, and each form also has a variant that ends
	 * in a boolean flag.
	 */
	public void modifyEntry(String bookId, String entryId, Element entry, boolean verify)
			throws PStoreException;

	public void modifyEntry(String bookId, Element entry) throws PStoreException;

	public void modifyEntry(String bookId, Element entry, boolean validate)
			throws PStoreException;

	public void deleteEntry(String bookId, String entryId) throws PStoreException;

	// profile management

	public String addProfile(Element profile) throws PStoreException;

	public Element getProfile(String userId) throws PStoreException;

	public Element getUserPrefs();

	public Element getUserProfile(String userId, boolean directoryLookup);

	public void modifyProfile(String userId, Element profile) throws PStoreException;

	// groups and membership management

	public boolean addBookMember(String bookId, String memberBookId) throws PStoreException;

	public boolean removeBookMember(String bookId, String memberBookId)
			throws PStoreException;

	public boolean addGroupMember(String groupid, String bookid,
			String[] members) throws PStoreException;

	public boolean removeGroupMember(String groupid, String bookid, String[] members)
			throws PStoreException;

	/**
	 * Of the three group expansion forms, two write into a results Element, while expandGroups
	 * takes a group Element and has no results argument.
	 */
	public void expandGroup(String bookId, String groupid, Vector attributes, String filter,
			String sort, Element results) throws PStoreException;

	public void expandGroups(Element group, Vector attributes, String filter, String sort)
			throws PStoreException;

	public void expandGroup(String bookId, Element group, Vector attributes, Vector groups,
			String filter, Element results) throws PStoreException;

	// import/export Management

	public void importEntry(String bookId, String importType, InputStream in, Element options)
			throws PStoreException;

	public void exportEntry(String bookId, String groupId, String filter, String exportType,
			OutputStream out) throws PStoreException;

	// utility methods

	public int getEntriesCount() throws PStoreException;

	public void disconnect() throws PStoreException;

	public int purgeEntries(String bookid, boolean purgeAll,
			int entriesPerPage, int runInterval) throws PStoreException;


	/**
	 * Takes only a page size and returns a raw Hashtable, whereas purgeEntries also takes a book
	 * id, a purgeAll flag and a run interval and returns an int.
	 */
	public Hashtable purgeAll(int entriesPerPage)
			throws PStoreException;

}// class PersonalStore
