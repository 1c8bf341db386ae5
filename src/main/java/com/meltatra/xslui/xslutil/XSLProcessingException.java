package com.meltatra.xslui.xslutil;

/**
 * Thrown by XPathTools when an XPath does not compile or cannot be evaluated.
 */
public class XSLProcessingException extends Exception {

	public XSLProcessingException(String message) {
		super(message);
	}// XSLProcessingException
}// class XSLProcessingException
