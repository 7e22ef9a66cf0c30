package com.melralix.server.applet2;

import com.melralix.server.util.AppletUtils;
import com.melralix.server.util.Charsets;
import com.melralix.server.util.StringUtils;
import com.melralix.server.util.ToStringBuilder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppletDescriptor {
	private final String name;
	private final int flags;
	private final Map parameters;
	private final String baseUrl;

	private AppletDescriptor(final String name, final int flags, final Map parameterMap, final String baseUrl) {
		this.name = name;
		this.flags = flags;
		this.parameters = Collections.unmodifiableMap(parameterMap);
		this.baseUrl = baseUrl;
	}

	public AppletDescriptor(final byte[] name, final int flags, final byte[][] paramKeys, final byte[][] paramValues, final byte[] baseUrl) {
		this(decodeString(name), flags, buildMap(paramKeys, paramValues), decodeString(baseUrl));
	}

	String getName() {
		return this.name;
	}

	int getFlags() {
		return this.flags;
	}

	Map getParameters() {
		return this.parameters;
	}

	String getBaseUrlString() {
		return this.baseUrl;
	}

	public URL getBaseUrl() {
		final String path = getBaseUrlString();
		return AppletUtils.toUrl(path);
	}

	public URL getCodeUrl() {
		final URL baseUrl = getBaseUrl();
		final String codeValue = getParameter(decode(""));
		if (codeValue == null) {
			return baseUrl;
		}

		final String preparedCodeValue = StringUtils.ensureSuffix(codeValue, "");
		return AppletUtils.resolveUrl(baseUrl, preparedCodeValue);
	}

	public String getClassName() {
		final String normalizedName = getParameter(decode(""));
		return toClassName(normalizedName);
	}

	private String toClassName(final String name) {
		if (name == null) {
			return null;
		}

		final String className = StringUtils.trimPrefix(name, decode(""));
		return className.replace('/', '.');
	}

	public String[] getArchiveNames() {
		final String rawNames = getParameter(decode(""));
		if (rawNames == null) {
			return new String[]{};
		}

		return rawNames.split(decode(""));
	}

	public String getParameter(final String paramName) {
		final String normalizedName = StringUtils.normalizeName(paramName);
		return (String) parameters.get(normalizedName);
	}

	public String toString() {
		final ToStringBuilder builder = new ToStringBuilder(this);
		builder.append((Object)this.name, decode(""));
		builder.append(this.flags, decode(""));
		builder.append(this.parameters, decode(""));
		builder.append((Object)this.baseUrl, decode(""));
		return builder.build();
	}

	private static String decodeString(final byte[] value) {
		return value == null ? null : Charsets.decode(value, Charsets.standardCharset3);
	}

	private static List decodeStrings(final byte[][] values) {
		final List results = new ArrayList(values.length);
		for (int i = 0; i < values.length; i++) {
			results.add(decodeString(values[i]));
		}
		return results;
	}

	private static Map zipToMap(final List names, final List values) {
		final int size = Math.min(names.size(), values.size());
		final Map map = new HashMap(size);
		for (int i = 0; i < size; i++) {
			final String normalizedName = StringUtils.normalizeName( (String) names.get(i) );
			map.put(normalizedName, values.get(i));
		}
		return map;
	}

	private static Map buildMap(final byte[][] rawNames, final byte[][] rawValues) {
		final List names = AppletDescriptor.decodeStrings(rawNames);
		final List values = AppletDescriptor.decodeStrings(rawValues);
		return AppletDescriptor.zipToMap(names, values);
	}

	private static String decode(String value) {
		char[] buff = value.toCharArray();
		for (int i = 0, len = buff.length; i < len; i++) {
			buff[i] = (char) (buff[i] ^ xorKey(i));
		}
		return new String(buff);
	}
        
        private static int xorKey(int i) {
		switch (i % 5) {
		case 0:
			return 0x25;
		case 1:
			return 0x01;
		case 2:
			return 0x47;
		case 3:
			return 0x5a;
		}
		return 0x60;
	}
}
