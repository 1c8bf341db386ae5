/*
 * Checks that a store error keeps its reason, details and extra details, builds its message from
 * the reason text, falls back to the unknown reason for codes it does not know, and keeps its
 * reason and details through a trip to XML and back.
 */
package com.meltatra.iabs.iabsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Store errors: reason codes, messages, and their XML form.
 */
public class PStoreExceptionTest {

	@Test
	public void reportsError() {
		PStoreException e = new PStoreException(PStoreException.NO_SUCH_ENTRYID, "p9", "more");
		assertEquals(PStoreException.NO_SUCH_ENTRYID, e.getReason());
		// The message is the reason text, which starts with a space, then " : " and the details.
		assertEquals(" No such entryID : p9", e.getMessage());
		assertEquals("p9", e.getDetails());
		assertEquals("more", e.getExtraDetails());
		assertEquals(" No such entryID", PStoreException.getDetailsForReason(4));
	}// reportsError

	@Test
	public void unknownReason() {
		// 42 is not a known reason, so the error takes UNKNOWN_REASON and its message is only that
		// reason's text.
		PStoreException e = new PStoreException(42);
		assertEquals(PStoreException.UNKNOWN_REASON, e.getReason());
		assertEquals(" Unknown reason", e.getMessage());
		assertEquals(" Unknown reason", PStoreException.getDetailsForReason(29));
	}// unknownReason

	@Test
	public void errorToXmlAndBack() throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		PStoreException sent = new PStoreException(PStoreException.QUOTA_EXCEEDED, "over 100");
		// The element is built in an empty document and read straight back.
		PStoreException read = PStoreException.elementToException(
				PStoreException.exceptionToElement(sent, document));
		assertEquals(PStoreException.QUOTA_EXCEEDED, read.getReason());
		assertEquals("over 100", read.getDetails());
	}// errorToXmlAndBack

	@Test
	public void readsBadErrorXml() throws Exception {
		// An element not named PStoreException is not read as an error and gives null.
		assertNull(PStoreException.elementToException(ReadXmlTest.parse("<error reason=\"4\"/>")));
		PStoreException e = PStoreException.elementToException(
				ReadXmlTest.parse("<PStoreException reason=\"abc\" details=\"x\"/>"));
		// A reason that is not a number becomes UNKNOWN_REASON, and the details hold "Illegal
		// reason: " followed directly by the bad value and the old details.
		assertEquals(PStoreException.UNKNOWN_REASON, e.getReason());
		assertEquals("Illegal reason: abcx", e.getDetails());
	}// readsBadErrorXml
}// class PStoreExceptionTest
