/*
 * Declares the operations a client performs on a personal address store. These cover books and
 * entries (list, read, add, change, delete), profile reads and updates, plain and paged searches,
 * book and group membership, group expansion, import, export and disconnect. Results come back as
 * Book or Entry wrappers, DOM Elements or String identifiers. Every method except getUserProfile
 * declares PStoreException.
 */
package com.meltatra.iabs.iabsapi;

import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Element;

public interface ClientPStore {
	public Book[] listBooks(String keys) throws PStoreException;

	public Book getBook(String bookid) throws PStoreException;

	public String addBook(Element bookinfo) throws PStoreException;

	public void modifyBook(String bookid, Element elm)
			throws PStoreException;

	public void deleteBook(String bookid) throws PStoreException;

	public String getVersion() throws PStoreException;

	public String getServerTime() throws PStoreException;

	public Element getUserPrefs() throws PStoreException;

	public Book getDefaultBook(String userid) throws PStoreException;

	public Element search(String bookid, String filter,
			String[] attributesToReturn, String[] sorts, String type)
			throws PStoreException;

	/**
	 * Unlike search, which returns one Element, this returns a String. getPagedSearchResult and
	 * stopPagedSearch take that same String type as searchid, and getPagedSearchResult also takes
	 * an int entry position.
	 */
	public String pagedSearch(String bookid, String filter,
			String[] attributesToReturn, String[] sorts, String type,
			int nbentries) throws PStoreException;

	public Element getPagedSearchResult(String searchid, int entrynb)
			throws PStoreException;

	public void stopPagedSearch(String searchid) throws PStoreException;

	public Entry getEntry(String bookid, String entryid) throws PStoreException;

	public Entry getEntry(String bookid) throws PStoreException;

	public String addEntry(String[] books, Element entry)
			throws PStoreException;

	public void modifyEntry(String bookid, String entryid, Element entry)
			throws PStoreException;

	public void modifyEntry(String bookid, Element entry)
			throws PStoreException;

	public void deleteEntry(String bookid, String entryid)
			throws PStoreException;

	public Element getProfile(String userid) throws PStoreException;

	/**
	 * It is the only method here without a throws clause, so implementations cannot report failure
	 * from it through a checked PStoreException.
	 */
	public Element getUserProfile(String userid,
			boolean directoryLookup);

	public void modifyProfile(String userid, Element userprofile)
			throws PStoreException;

	public boolean addBookMember(String bookId, String memberBookId)
			throws PStoreException;

	public boolean removeBookMember(String bookId, String memberBookId)
			throws PStoreException;

	/**
	 * Group membership changes take an array of book ids along with the group and member ids, and
	 * give a boolean result besides any PStoreException.
	 */
	public boolean addGroupMember(String groupId, String memberId,
			String[] bookIds) throws PStoreException;

	public boolean removeGroupMember(String groupId, String memberId,
			String[] bookIds) throws PStoreException;

	public Element expandGroup(String bookid, String groupid,
			String[] attributesToReturn, String filter, String sort)
			throws PStoreException;

	/**
	 * Import reads from an InputStream the caller supplies and takes an options Element; export
	 * writes to a caller-supplied OutputStream.
	 */
	public void importEntry(String bookid, String importType,
			InputStream ldiffile, Element options) throws PStoreException;

	public void exportEntry(String bookid, String groupid, String filter,
			String exportType, OutputStream ldiffile)
			throws PStoreException;

	public int getEntriesCount() throws PStoreException;

	public void disconnect() throws PStoreException;
}
