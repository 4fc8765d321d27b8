/*
 * Turns an org.json object into JSON text whose object keys are sorted at every depth. It rebuilds
 * the data as TreeMap and List values and hands that tree to Gson. getSortedJson starts the walk
 * at toSortedMap, which calls toArray for nested arrays, and the two call each other until every
 * leaf is reached.
 */
package com.google.android.instantapps.compat.output;

import com.google.common.base.Preconditions;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Sorts Json keys residing deep inside arrays and maps. */
public class SortedJsonWriter {

  public static String getSortedJson(JSONObject object, boolean pretty) throws JSONException {
    SortedMap<String, Object> map = toSortedMap(object);
    GsonBuilder gsonBuilder = new GsonBuilder();
    if (pretty) {
      gsonBuilder.setPrettyPrinting();
    }
    // Gson writes the nested maps and lists as JSON; pretty printing changes only whitespace, not
    // key order.
    return gsonBuilder.create().toJson(map);
  }

  private static SortedMap<String, Object> toSortedMap(JSONObject object) throws JSONException {
    Iterator<String> keys = object.keys();
    // A TreeMap orders keys by natural String order, so {"b":1,"a":2} comes out as {"a":2,"b":1}
    // whatever order the JSONObject iterated them in.
    SortedMap<String, Object> map = new TreeMap<String, Object>();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = object.get(key);
      if (value instanceof JSONObject) {
        map.put(key, toSortedMap((JSONObject) value));
      } else if (value instanceof JSONArray) {
        map.put(key, toArray((JSONArray) value));
      } else {
        map.put(key, value);
      }
    }
    return map;
  }

  private static List<Object> toArray(JSONArray object) throws JSONException {
    List<Object> array = new ArrayList<Object>();
    // Array order is kept as is; only the keys of objects found inside the array get sorted.
    for (int i = 0; i < object.length(); ++i) {
      Object value = object.get(i);
      if (value instanceof JSONObject) {
        array.add(toSortedMap((JSONObject) value));
      } else if (value instanceof JSONArray) {
        array.add(toArray((JSONArray) value));
      } else {
        // Leaves inside arrays must be strings: a number, boolean or JSON null element fails with
        // IllegalStateException, while object member values of any type pass through unchecked.
        Preconditions.checkState(value instanceof String);
        array.add(value);
      }
    }
    return array;
  }
}
