/*
 * Produces a semicolon-separated key=value string in three steps. It seeds a table of lower-cased
 * property names with default values. It then overlays the pairs that ConnectionParser.parse
 * extracts from the caller's string. Last, it writes out every entry whose value is non-empty.
 * Because input keys are lower-cased before the overlay, a supplied "Timeout" replaces the default
 * "timeout" instead of adding a second entry. Output order follows Hashtable enumeration rather
 * than insertion order, so callers must not rely on where a property appears.
 */
package TalmeTra;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Builds connection strings by merging default property values with the parsed input.
 */
public class ConnectionStringBuilder {

	/**
	 * Builds a connection string from an input string.
	 *
	 * @param connectionString  the input connection string.
	 * @return The connection string holding every non-empty property, keys in lower case.
	 */
	public static String buildConnectionString(String connectionString) throws Exception {
		// Collects the output; its current length decides whether a separator is needed before the
		// next pair.
		StringBuilder buf = new StringBuilder();
		
		// Every default key is lower-cased when stored so defaults and input share one key space;
		// an empty-string default means the property is left out of the output unless the input
		// supplies a value.
		Hashtable h = new Hashtable();
		h.put("APIKey".toLowerCase(), "");
		h.put("AuthScheme".toLowerCase(), "Auto");
		h.put("AutoCache".toLowerCase(), "false");
		h.put("BatchSize".toLowerCase(), "0");
		h.put("BrowsableSchemas".toLowerCase(), "");
		h.put("CacheConnection".toLowerCase(), "");
		h.put("CacheDriver".toLowerCase(), "");
		h.put("CacheLocation".toLowerCase(), "%APPDATA%\\CData\\SAPGateway Data Provider");
		h.put("CacheMetadata".toLowerCase(), "false");
		h.put("CacheTolerance".toLowerCase(), "600");
		h.put("CallbackURL".toLowerCase(), "");
		h.put("ConnectionLifeTime".toLowerCase(), "0");
		h.put("ConnectOnOpen".toLowerCase(), "false");
		h.put("CustomUrlParams".toLowerCase(), "");
		h.put("DataFormat".toLowerCase(), "XML");
		h.put("FirewallPassword".toLowerCase(), "");
		h.put("FirewallPort".toLowerCase(), "0");
		h.put("FirewallServer".toLowerCase(), "");
		h.put("FirewallType".toLowerCase(), "NONE");
		h.put("FirewallUser".toLowerCase(), "");
		h.put("InitiateOAuth".toLowerCase(), "OFF");
		h.put("Location".toLowerCase(), "%APPDATA%\\CData\\SAPGateway Data Provider\\Schema");
		h.put("Logfile".toLowerCase(), "");
		h.put("LogModules".toLowerCase(), "");
		h.put("MaxLogFileCount".toLowerCase(), "-1");
		h.put("MaxLogFileSize".toLowerCase(), "100MB");
		h.put("MaxRows".toLowerCase(), "-1");
		h.put("Namespace".toLowerCase(), "");
		h.put("OAuthAccessToken".toLowerCase(), "");
		h.put("OAuthClientId".toLowerCase(), "");
		h.put("OAuthClientSecret".toLowerCase(), "");
		h.put("OAuthExpiresIn".toLowerCase(), "");
		h.put("OAuthRefreshToken".toLowerCase(), "");
		h.put("OAuthSettingsLocation".toLowerCase(), "%APPDATA%\\CData\\SAPGateway Data Provider\\OAuthSettings.txt");
		h.put("OAuthTokenTimestamp".toLowerCase(), "");
		h.put("OAuthVerifier".toLowerCase(), "");
		h.put("Offline".toLowerCase(), "false");
		h.put("Other".toLowerCase(), "");
		h.put("Pagesize".toLowerCase(), "5000");
		h.put("Password".toLowerCase(), "");
		h.put("PoolIdleTimeout".toLowerCase(), "60");
		h.put("PoolMaxSize".toLowerCase(), "100");
		h.put("PoolMinSize".toLowerCase(), "1");
		h.put("PoolWaitTime".toLowerCase(), "60");
		h.put("ProxyAuthScheme".toLowerCase(), "BASIC");
		h.put("ProxyAutoDetect".toLowerCase(), "False");
		h.put("ProxyExceptions".toLowerCase(), "");
		h.put("ProxyPassword".toLowerCase(), "");
		h.put("ProxyPort".toLowerCase(), "80");
		h.put("ProxyServer".toLowerCase(), "");
		h.put("ProxySSLType".toLowerCase(), "AUTO");
		h.put("ProxyUser".toLowerCase(), "");
		h.put("PseudoColumns".toLowerCase(), "");
		h.put("Readonly".toLowerCase(), "false");
		h.put("RTK".toLowerCase(), "");
		h.put("Scope".toLowerCase(), "");
		h.put("Service".toLowerCase(), "");
		h.put("SSLServerCert".toLowerCase(), "");
		h.put("Tables".toLowerCase(), "");
		h.put("Timeout".toLowerCase(), "60");
		h.put("URL".toLowerCase(), "");
		h.put("UseConnectionPooling".toLowerCase(), "False");
		h.put("UseDisplayNames".toLowerCase(), "false");
		h.put("UseDynamicStoredProcedures".toLowerCase(), "false");
		h.put("User".toLowerCase(), "");
		h.put("UserDefinedViews".toLowerCase(), "");
		h.put("Verbosity".toLowerCase(), "1");
		h.put("Views".toLowerCase(), "");

		// Any exception raised while parsing propagates unchanged through the method's throws
		// clause.
		Hashtable inputValues = ConnectionParser.parse(connectionString);
		
		for (Enumeration e = inputValues.keys(); e.hasMoreElements(); ) {
			String key = (String)e.nextElement();
			String value = (String)inputValues.get(key);
			
			// Input overwrites the default, so an input value of "" replaces a default such as
			// "60" and drops that property from the result; Hashtable.put throws
			// NullPointerException if a value is null.
			h.put(key.toLowerCase(), value);
		}
		
		// Only non-empty values are written: the default "timeout"="60" yields "timeout=60", while
		// "apikey"="" is skipped.
		for (Enumeration e = h.keys(); e.hasMoreElements(); ) {
			String key = (String)e.nextElement();
			String value = (String)h.get(key);
			
			if (null != value && 0 != value.length()) {
				// The separator goes before every pair except the first, so the result never
				// starts or ends with ";".
				if (buf.length() > 0) {
					buf.append(";");
				}
				
				buf.append(key).append("=").append(value);
			}
		}
		
		return buf.toString();
	}
}
