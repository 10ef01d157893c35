/*
 * Connects OkHttp's cookie interface to the java.net CookieStore of the default CookieManager.
 * Each call resolves the store through getStore; with no CookieManager installed, loads return an
 * empty list and saves do nothing. Loading turns HttpCookie entries into OkHttp Cookie objects and
 * saving does the reverse, copying name, value, domain, path and the secure and http-only flags,
 * plus the remaining lifetime on save.
 */
package app.http;

import android.text.TextUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class JavaNetCookieJar implements CookieJar {

    /**
     * Single shared instance; the private constructor leaves this as the only way to get one.
     */
    public static final JavaNetCookieJar INSTANCE = new JavaNetCookieJar();

    private CookieStore store;

    private JavaNetCookieJar() {}

    /**
     * Uses the store field first, then the store of the default CookieHandler if it is a
     * CookieManager; any other handler type, or none, yields null.
     */
    private CookieStore getStore() {
        CookieStore store = this.store;
        if (store != null) {
            return store;
        }

        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            return ((CookieManager)handler).getCookieStore();
        }
        return null;
    }

    @Override public List<Cookie> loadForRequest(HttpUrl url) {
        if (url == null) {
            return Collections.emptyList();
        }

        CookieStore store = getStore();
        if (store == null) {
            return Collections.emptyList();
        }

        
        List<HttpCookie> cookies = store.get(url.uri());
        if (cookies == null || cookies.isEmpty()) {
            return Collections.emptyList();
        }

        
        ArrayList<Cookie> results = new ArrayList<Cookie>();
        for ( HttpCookie httpCookie : cookies ) {
        	String name = httpCookie.getName();
        	String value = httpCookie.getValue();
        	String domain = httpCookie.getDomain();
        	// A leading dot is stripped, so a stored ".a.b" domain is given to the builder as
        	// "a.b".
        	if (domain != null && domain.startsWith(".")) {
        		domain = domain.substring(1);
        	}
        	String path = httpCookie.getPath();
        	// Cookies with an empty value are skipped when loading, unlike saveFromResponse, which
        	// stores them.
        	if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) || TextUtils.isEmpty(domain)) {
        		continue;
        	}
    		Cookie.Builder builder =  new Cookie.Builder()
    		.name(name)
    		.value(value)
    		.domain(domain);
    				
    		// Only an absolute path is copied; otherwise the builder's default path applies.
    		if (path != null && path.startsWith("/")) {
    			builder.path(path);
    		}
    		if (httpCookie.getSecure()) {
    			builder.secure();
    		}
    		if (httpCookie.isHttpOnly()) {
    			builder.httpOnly();
    		}
    		
    		results.add(builder.build() );
        }

        return results;
    }

    @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null url or a null or empty cookie list makes the call a no-op.
        if (url == null  || cookies == null  || cookies.isEmpty()) {
            return;
        }
        
        CookieStore store = getStore();
        if (store == null) {
            return;
        }

        // Entries with an empty name or domain are dropped; an empty value is kept so that a
        // cleared cookie replaces the stored one.
        for ( Cookie cookie : cookies ) {
        	String value = cookie.value();
        	String name = cookie.name();
        	String domain = cookie.domain();
        	if (TextUtils.isEmpty(name) || TextUtils.isEmpty(domain)) {
        		continue;
        	}
        	HttpCookie httpCookie = new HttpCookie(name, value);
        	httpCookie.setDomain(domain);
        	String path = cookie.path();
        	if (path != null && path.startsWith("/")) {
        		httpCookie.setPath(path);
        	}
        	httpCookie.setSecure(cookie.secure());
        	httpCookie.setHttpOnly(cookie.httpOnly());
        	if (cookie.persistent()) {
        		long now = System.currentTimeMillis();
        		long expiresAt = cookie.expiresAt();
        		// Worked example: expiresAt 90,500 ms after now gives (90500 / 1000) = 90 seconds,
        		// truncated; an expiry at or before now gives 0, marking the cookie expired.
        		// Non-persistent cookies keep HttpCookie's default max-age of -1.
        		httpCookie.setMaxAge(expiresAt <= now ? 0 : (expiresAt - now) / 1000);
        	}

        	// Each cookie is filed under the response URL's URI, not under its own domain.
        	store.add(url.uri(), httpCookie);
        }
    }
}
