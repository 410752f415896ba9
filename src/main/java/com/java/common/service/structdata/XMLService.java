/*
 * Converts between a flat string map and a single-level XML document using dom4j. mapToXml builds
 * the text by hand: one root element named by key, wrapping one child element per map entry, in
 * the order the map yields its keys. string2Map parses with DOCTYPE declarations rejected and
 * reads back only the root's direct children. main parses a sample payload and prints how many
 * entries it found.
 */
package com.java.common.service.structdata;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XMLService
{
	public String mapToXml(Map<String, String> parameters, String key)
	{
		StringBuilder xml = new StringBuilder(
				"<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>");
		xml.append("<" + key + ">");
		Set<String> keys = parameters.keySet();
		for (String k : keys) {
			xml.append("<" + k + ">");
			// Null values become "null". The & is escaped first so that the entities added for <
			// and > are not escaped again; for example, "a<b" becomes "a&lt;b".
			xml.append(String.valueOf(parameters.get(k)).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			xml.append("</" + k + ">");
		}
		xml.append("</" + key + ">");
		return xml.toString();
	}

	public Map<String, String> string2Map(String xmlStr)
			throws DocumentException
	{
		// 禁止DOCTYPE，防止外部实体注入
		SAXReader reader = new SAXReader();
		try {
			// With this feature set, reading any input that contains a DOCTYPE throws, and the
			// error reaches the caller as DocumentException.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException e) {
			throw new DocumentException(e);
		}
		Document doc = reader.read(new StringReader(xmlStr));
		Map<String, String> parameters = new HashMap<String, String>();
		if (null == doc) {
			return parameters;
		}

		Element root = doc.getRootElement();

		Iterator<Element> iter = root.elementIterator();

		while (iter.hasNext()) {
			Element e = iter.next();
			// getText gives the element's own text, CDATA included, and not its children's text; a
			// repeated element name keeps the last value.
			parameters.put(e.getName(), e.getText());
		}

		return parameters;
	}

	public static void main(String[] args)
	{
		XMLService xml2Map = new XMLService();
		String xmlStr = "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg><appid><![CDATA[YOUR_APP_ID]]></appid><mch_id><![CDATA[YOUR_MCH_ID]]></mch_id><nonce_str><![CDATA[01j5X5PdJ39V6Q3y]]></nonce_str><sign><![CDATA[YOUR_SIGN]]></sign><result_code><![CDATA[SUCCESS]]></result_code><prepay_id><![CDATA[YOUR_PREPAY_ID]]></prepay_id><trade_type><![CDATA[APP]]></trade_type></xml>";
		try {
			Map<String, String> parameters = xml2Map.string2Map(xmlStr);
			// Prints 9, the number of direct children of the sample root.
			System.out.println(parameters.size());
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
}
