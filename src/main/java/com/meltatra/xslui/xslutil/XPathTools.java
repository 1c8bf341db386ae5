package com.meltatra.xslui.xslutil;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads text out of XML with XPath, on the JDK's javax.xml.xpath. Paths are evaluated relative to
 * the element given; an attribute gives its value, an element its text.
 */
public class XPathTools {

	// the text of the first node selected, or null when the path selects nothing
	public static String getValueByXPath(Element element, String xpath)
			throws XSLProcessingException {
		NodeList nodes = selectNodes(element, xpath);
		if (nodes.getLength() <= 0) {
			return null;
		}
		return nodes.item(0).getTextContent();
	}// getValueByXPath

	// the texts of all the nodes selected, in document order; empty when none
	public static String[] getValuesByXPath(Element element, String xpath)
			throws XSLProcessingException {
		NodeList nodes = selectNodes(element, xpath);
		String[] values = new String[nodes.getLength()];
		for (int i = 0; i < values.length; i++) {
			values[i] = nodes.item(i).getTextContent();
		}
		return values;
	}// getValuesByXPath

	private static NodeList selectNodes(Element element, String xpath)
			throws XSLProcessingException {
		try {
			return (NodeList) XPathFactory.newInstance().newXPath()
					.evaluate(xpath, element, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			throw new XSLProcessingException(xpath + ": " + e.getMessage());
		}
	}// selectNodes
}// class XPathTools
