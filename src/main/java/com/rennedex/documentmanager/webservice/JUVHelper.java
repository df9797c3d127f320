package com.rennedex.documentmanager.webservice;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the generated classes: the service's date format (yyyy-MM-dd'T'HH:mm:ss, no zone) both ways,
 * and the reverse lookup in the envelope's class registry.
 */
public class JUVHelper {

	public static SimpleDateFormat getDateTimeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
	}

	/**
	 * Parses the service's date text; trailing fractional seconds are ignored. Text that does not start
	 * with such a date gives null.
	 */
	public static Date ConvertFromWebService(String value) {
		try {
			return getDateTimeFormat().parse(value);
		} catch (ParseException ex) {
			return null;
		}
	}

	/**
	 * Returns the first key mapped to value, or null.
	 */
	public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
		for (Map.Entry<T, E> entry : map.entrySet()) {
			if (value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}
}
