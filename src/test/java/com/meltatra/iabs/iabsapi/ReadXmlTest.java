/*
 * Builds DOM elements from XML strings with parse and hands each root to the Book, Entry, Group or
 * Profile constructor, then checks what the getters return, including the defaults for missing
 * values. The readFails helper runs a constructor through the Reader interface, requires a
 * PStoreException with reason INVALID_XML, and returns it so the test can check its details.
 * Book::new and Profile::new fit Reader because those constructors take an Element and may throw
 * that checked exception.
 */
package com.meltatra.iabs.iabsapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Book, Entry, Group and Profile read from XML as the store sends it.
 */
public class ReadXmlTest {

	// parses the XML text and returns its root element
	static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement();
	}// parse

	// a constructor that reads an element, as Book and Profile do
	private interface Reader {
		/**
		 * Declaring PStoreException lets constructor references that throw it fit this interface.
		 */
		void read(Element element) throws PStoreException;
	}// interface Reader

	// the INVALID_XML PStoreException that reading the XML throws
	private static PStoreException readFails(Reader reader, String xml) throws Exception {
		try {
			reader.read(parse(xml));
		} catch (PStoreException e) {
			// The exception's message is used as the assertion message, so a wrong reason shows
			// what went wrong.
			assertEquals(e.getMessage(), PStoreException.INVALID_XML, e.getReason());
			return e;
		}
		fail("no PStoreException for " + xml);
		// Never reached, since fail throws; it only lets the method compile.
		return null;
	}// readFails

	@Test
	public void readsBook() throws Exception {
		// The id and display name come from the entry child, the type and both URLs from
		// attributes of the root, and the page size from layoutinfo.
		Book book = new Book(parse("<book booktype=\"pbook\" bookurl=\"u1\" bookremoteurl=\"r1\">"
				+ "<entry entryID=\"b1\"><displayname>Friends</displayname></entry>"
				+ "<layoutinfo entriesperpage=\"10\"/></book>"));
		assertEquals("b1", book.getEntryID());
		assertEquals("Friends", book.getDisplayName());
		assertEquals("pbook", book.getBookType());
		assertEquals("u1", book.getBookURL());
		assertEquals("r1", book.getBookRemoteURL());
		assertEquals(10, book.getEntriesPerPage());
	}// readsBook

	@Test
	public void bookDefaults() throws Exception {
		// With no booktype, bookurl or layoutinfo, the book is expected to be BOOKTYPE_ABOOK with
		// 25 entries per page and a null URL.
		Book book = new Book(parse("<book><entry entryID=\"b2\"/></book>"));
		assertEquals(Book.BOOKTYPE_ABOOK, book.getBookType());
		assertEquals(25, book.getEntriesPerPage());
		assertNull(book.getBookURL());
	}// bookDefaults

	@Test
	public void badBookIsInvalidXml() throws Exception {
		// A page size that is not a number fails, as does an entryID that is missing or empty.
		PStoreException e = readFails(Book::new, "<book><entry entryID=\"b3\"/>"
				+ "<layoutinfo entriesperpage=\"ten\"/></book>");
		assertEquals("wrong entriesperpage:ten", e.getDetails());
		assertEquals("no entryID for entry",
				readFails(Book::new, "<book><entry/></book>").getDetails());
		assertEquals("no entryID for entry",
				readFails(Book::new, "<book><entry entryID=\"\"/></book>").getDetails());
	}// badBookIsInvalidXml

	@Test
	public void readsPerson() throws Exception {
		// Repeated memberofgroup elements give an array in document order, g1 then g2.
		Entry person = new Entry(parse("<abperson><entry entryID=\"p1\">"
				+ "<displayname>Ann Lee</displayname><creationdate>20261217</creationdate></entry>"
				+ "<email>ann@example.org</email><memberofgroup>g1</memberofgroup>"
				+ "<memberofgroup>g2</memberofgroup><memberofbook>b1</memberofbook></abperson>"));
		assertEquals("p1", person.getEntryID());
		assertEquals("Ann Lee", person.getDisplayName());
		assertEquals("Ann Lee", person.toString());
		assertArrayEquals(new String[] { "g1", "g2" }, person.getGroupMembership());
		assertArrayEquals(new String[] { "b1" }, person.getBookMembership());
		assertEquals("ann@example.org", person.getValueByXPath(Entry.XPATH_EMAIL));
		assertEquals("20261217", person.getValueByXPath(Entry.XPATH_CREATIONDATE));
	}// readsPerson

	@Test
	public void entryWithoutMembershipsAndBadXPath() throws Exception {
		// With no membership elements both getters give null, not an empty array.
		Entry entry = new Entry(parse("<abperson><entry entryID=\"p2\"/></abperson>"));
		assertNull(entry.getGroupMembership());
		assertNull(entry.getBookMembership());
		try {
			// The open bracket makes the XPath malformed; the failure comes back as INVALID_XML
			// with the path in the message.
			entry.getValueByXPath("entry/[");
			fail("no PStoreException for a malformed XPath");
		} catch (PStoreException e) {
			assertEquals(PStoreException.INVALID_XML, e.getReason());
			assertTrue(e.getMessage(), e.getMessage().contains("entry/["));
		}
	}// entryWithoutMembershipsAndBadXPath

	@Test
	public void readsGroupMembers() throws Exception {
		Group group = new Group(parse("<group><entry entryID=\"g1\"><displayname>Team</displayname>"
				+ "</entry><members><member>p1</member><member>p2</member></members></group>"));
		assertEquals("Team", group.getDisplayName());
		// Each member element under members gives one value, in document order.
		assertArrayEquals(new String[] { "p1", "p2" }, group.getValuesByXPath(Group.XPATH_MEMBER));
	}// readsGroupMembers

	@Test
	public void readsProfile() throws Exception {
		Profile profile = new Profile(parse("<profileinfo><userid>ann</userid>"
				+ "<domain>example.org</domain><email>ann@example.org</email>"
				+ "<common-name>Ann Lee</common-name><pref-lang>en</pref-lang>"
				+ "<dateFormat>yyyy-MM-dd</dateFormat><abEntriesPerPage>50</abEntriesPerPage>"
				+ "<abSearchDisplayColumn1>cn</abSearchDisplayColumn1>"
				+ "<abSearchDisplayColumn3>mail</abSearchDisplayColumn3></profileinfo>"));
		assertEquals("ann", profile.getUserID());
		assertEquals("example.org", profile.getDomain());
		assertEquals("ann@example.org", profile.getEmail());
		assertEquals("Ann Lee", profile.getCommonName());
		assertEquals("en", profile.getPrefLanguage());
		assertEquals("yyyy-MM-dd", profile.getDateFormat());
		assertEquals(50, profile.getEntriesPerPage());
		// The five search columns are indexed from column 1 at slot 0, so column 3 lands at slot 2
		// and absent columns stay null.
		assertArrayEquals(new String[] { "cn", null, "mail", null, null },
				profile.getSearchDisplayColumns());
	}// readsProfile

	@Test
	public void profileEntriesPerPage() throws Exception {
		// An empty profileinfo falls back to 25 entries per page.
		assertEquals(25, new Profile(parse("<profileinfo/>")).getEntriesPerPage());
		// an empty value is there, so it is no number rather than a default
		assertEquals("wrong entriesperpage:", readFails(Profile::new,
				"<profileinfo><abEntriesPerPage/></profileinfo>").getDetails());
	}// profileEntriesPerPage
}// class ReadXmlTest
