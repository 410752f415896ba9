/*
 * Tests JSON handling in GsonParserService and XML handling in XMLService. Gson checks go from
 * text or a JsonElement to objects, lists and maps and back, and show how missing keys and JSON
 * nulls are reported. XML checks convert a map to text and back, including escaped characters, and
 * show that a document with a DOCTYPE is refused. The last test captures System.out to check what
 * XMLService.main prints.
 */
package com.java.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.java.common.service.structdata.XMLService;

public class DataServicesTest {

	/**
	 * Package-private fields with no accessors; Gson fills them by reflection.
	 */
	public static class Person {
		String name;
		int age;
	}

	private final GsonParserService gson = new GsonParserService();

	@Test
	public void gsonObjectsAndStrings() {
		Person p = gson.jsonStringToOjbect("{\"name\":\"a\",\"age\":3}", Person.class);
		assertEquals("a", p.name);
		assertEquals(3, p.age);
		// Serialization writes fields in declaration order, name before age.
		assertEquals("{\"name\":\"a\",\"age\":3}", gson.ojbectTojsonString(p));
		Person q = gson.jsonToObject(gson.toJsonElement("{\"name\":\"b\"}"), Person.class);
		assertEquals("b", q.name);
		Map<String, Integer> map = new LinkedHashMap<String, Integer>();
		map.put("x", 1);
		assertEquals("{\"x\":1}", GsonParserService.mapToJson(map));
	}

	@Test
	public void gsonLists() {
		List<Person> list = gson.jsonStringToList("[{\"name\":\"a\",\"age\":3}]", Person.class);
		Person first = list.get(0);
		assertEquals("a", first.name);
		assertEquals(3, first.age);
		List<Map<String, Object>> maps = gson.listKeyMaps("[{\"name\":\"a\",\"age\":3}]");
		assertEquals("a", maps.get(0).get("name"));
		// Untyped maps get JSON numbers as Double, so age reads back as 3.0, not 3.
		assertEquals(3.0, maps.get(0).get("age"));
		List<Person> people = gson.jsonArrayToList(gson.toJsonElement("[{\"name\":\"a\"},{\"name\":\"b\"}]"), Person.class);
		assertEquals("b", people.get(1).name);
		JsonElement notArray = gson.toJsonElement("{\"name\":\"a\"}");
		// A JSON object where an array is expected gives null instead of throwing.
		assertNull(gson.jsonArrayToList(notArray, Person.class));
	}

	@Test
	public void gsonValuesForKeys() {
		JsonObject obj = gson.toJsonOjbect("{\"name\":\"a\",\"age\":3,\"empty\":null}");
		assertEquals("a", gson.getValueForKey(obj, "name"));
		// A missing key and a JSON null both give "" as a string and null as an Integer.
		assertEquals("", gson.getValueForKey(obj, "none"));
		assertEquals(Integer.valueOf(3), gson.getValueAsIntegerForKey(obj, "age"));
		assertNull(gson.getValueAsIntegerForKey(obj, "none"));
		assertEquals("", gson.getValueForKey(obj, "empty"));
		assertNull(gson.getValueAsIntegerForKey(obj, "empty"));
	}

	@Test
	public void xmlFromMapAndBack() throws DocumentException {
		XMLService xml = new XMLService();
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("return_code", "SUCCESS");
		map.put("appid", "1");
		String text = xml.mapToXml(map, "xml");
		// Elements follow the map's iteration order, which LinkedHashMap keeps as insertion order,
		// and the declaration uses single quotes.
		assertEquals("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><xml><return_code>SUCCESS</return_code><appid>1</appid></xml>", text);
		assertEquals(map, xml.string2Map(text));
		map.put("body", "a & b <c>");
		// "&", "<" and ">" must be escaped on output and restored on parsing for the round trip to
		// compare equal.
		assertEquals(map, xml.string2Map(xml.mapToXml(map, "xml")));
	}

	@Test(expected = DocumentException.class)
	public void xmlRefusesDoctype() throws DocumentException {
		// The inline entity declaration must make parsing fail with DocumentException.
		new XMLService().string2Map("<?xml version='1.0'?><!DOCTYPE xml [<!ENTITY e 'x'>]><xml><a>&e;</a></xml>");
	}

	@Test
	public void xmlMainPrintsChildCount() {
		// Keeps the real stream so the finally block can restore it for later tests even if main
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			XMLService.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// main must print only the number 9.
		assertEquals("9", buffer.toString().trim());
	}
}
