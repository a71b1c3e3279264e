package com.brineria.gameworks_adsdk.data;

import java.util.HashMap;

/**
 * The ad configuration that the host app writes and the plug-ins read, kept in memory. Keys take
 * the form "<mark>.<key>", such as "toutiao.inst.priority".
 */
public class GWADLocalData {
	private	static	GWADLocalData	instance;
	/**
	 * One map serves every plug-in; only the synchronized methods touch it, so reads and writes
	 * from several threads go under the instance's lock.
	 */
	private	final	HashMap<String, String>	properties = new HashMap<String, String>();

	public static synchronized GWADLocalData GetInstance() {
		if (instance == null) {
			instance = new GWADLocalData();
		}
		return	instance;
	}

	/**
	 * A key never written, or written as null, gives defaultValue.
	 */
	public synchronized String readProperty(String key, String defaultValue) {
		String value = properties.get(key);
		return	value == null ? defaultValue : value;
	}

	public synchronized void writeProperty(String key, String value) {
		properties.put(key, value);
	}
}
