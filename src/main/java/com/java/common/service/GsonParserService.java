/*
 * Wraps Gson for conversions between JSON text, the JsonElement tree and Java objects. Each
 * converting method creates a new default Gson or JsonParser, so no configuration is shared
 * between calls. Syntax errors propagate as JsonSyntaxException. Shape mismatches, such as an
 * array where an object is expected, surface as IllegalStateException or ClassCastException.
 */
package com.java.common.service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 解析和返回GSON数据的服务类<p>
 * 
 *
 */
public class GsonParserService {
	
	/**
	 * String转换到对象。
	 * @param string
	 * @param cls
	 * @return
	 * @throws JsonSyntaxException
	 */
	public <T> T jsonStringToOjbect(String string,Class<T> cls
			)throws JsonSyntaxException{
		Gson gson = new Gson();
		T obj = gson.fromJson(string,cls);
		return obj;
	}
	/**
	 * JsonElement 转换到对象。
	 * @param element
	 * @param cls
	 * @return
	 * @throws JsonSyntaxException
	 */
	public <T> T jsonToObject(JsonElement element,Class<T> cls)throws JsonSyntaxException{
		
		// Only a JSON object is accepted; an array, primitive or JsonNull makes getAsJsonObject
		// throw IllegalStateException.
		JsonObject jsonObject = element.getAsJsonObject();
		if (jsonObject == null) {
			return null;
		}
		Gson gson = new Gson();
		//解析成对应的对象
		T obj = gson.fromJson(jsonObject, cls);
		return obj;
	}
	
	/***
	 * 转出JSON字符串！！
	 */
	public String ojbectTojsonString(Object obj){
		Gson gson = new Gson();
		return gson.toJson(obj);
	}
	
	/**
	 * json String 转化为List
	 * @return
	 */
	public <T> List<T> jsonStringToList(String string,Class<T> cls) throws JsonSyntaxException{
		Gson gson = new Gson();
		// getParameterized builds List<cls> at runtime, so elements come back as cls instances.
		// With plain List.class they would be Gson's generic maps.
		List<T> datas = gson.fromJson(string, TypeToken.getParameterized(List.class, cls).getType());
		return datas;
	}
	
	/**
	 * @param jsonString
	 * @return
	 * @throws JsonSyntaxException
	 */
	public List<Map<String, Object>> listKeyMaps(String jsonString) throws JsonSyntaxException{
		Gson gson = new Gson();
		// The values are untyped, so Gson picks defaults: numbers become Double, e.g. {"n":3}
		// gives 3.0, and nested objects become maps.
		List<Map<String, Object>> datas = gson.fromJson(jsonString, new TypeToken<List<Map<String, Object>>>(){}.getType());
		return datas;
	}

	/**
	 * string to JsonElement
	 */
	public JsonElement toJsonElement(String jsonString) throws JsonSyntaxException{
		JsonElement element = new JsonParser ().parse(jsonString);
		return element;
	} 
	
	public JsonObject toJsonOjbect(String jsonString) throws JsonSyntaxException{
		
		JsonElement element = new JsonParser().parse(jsonString);
		if(element != null){
			// Throws IllegalStateException when the text is a JSON array or primitive rather than
			// an object.
			return element.getAsJsonObject();
		}
		return null;
	}
	
	 /**
	  * JSON 数组转换成对象列表，不是数组时返回 null
	  * @param element
	  * @param cls
	  * @return
	  * @throws JsonSyntaxException
	  */
	public <T> List<T> jsonArrayToList(
			JsonElement element,Class<T> cls) throws JsonSyntaxException{
		
		List<T> datas = new ArrayList<T>();
		Gson gson = new Gson();
		
		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			for (int i = 0; i < array.size(); i ++) {
				// The cast expects every element to be an object; a primitive or nested-array
				// element throws ClassCastException.
				JsonObject object = (JsonObject)array.get(i);
				//增加到列表中
				datas.add(gson.fromJson(object,cls));
			}
		} else {
			// A non-array gives null, while an empty array gives an empty list.
			return null;
		}
		
		return datas;
	}
	
	
	/**
	 * GSON  get String Value by default Value
	 * @param jsonObject
	 * @param key
	 * @return
	 */
	public String getValueForKey(final JsonObject jsonObject,
			final String key){
		JsonElement element = jsonObject.get(key);
		if (element != null && !element.isJsonNull()) {
			// A missing key and an explicit JSON null both give ""; a number comes back as text,
			// e.g. 5 becomes "5".
			return element.getAsString();
		} else {
			return "";
		}
	}
	
	public Integer getValueAsIntegerForKey(final JsonObject jsonObject,
			final String key){
		JsonElement element = jsonObject.get(key);
		if (element != null && !element.isJsonNull()) {
			// A numeric string also converts, e.g. "7" gives 7. A missing key or JSON null gives
			// null, so unboxing the result needs a null check.
			return element.getAsInt();
		} else {
			return null;
		}
	}
	
	/**
	 * 把 map 转换成 JSON 字符串
	 * 
	 * @param map
	 * @return
	 */
	public static <T> String mapToJson(Map<String, T> map) {
		
		return new Gson().toJson(map);
	}
	
	
}
