// Stand-in for Kalle (com.yanzhenjie.kalle.cookie): keeps the cookies servers set in a SQLite database.
package com.yanzhenjie.kalle.cookie;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.net.HttpCookie;
import java.net.URI;

/**
 * Cookies from Set-Cookie headers, sent back on later requests to a matching host and path. Cookies
 * without an expiry last until the store is built again (the next start of the app).
 */
public class DBCookieStore {

    private static final String TABLE = "cookie";
    /**
     * Expiry of a session cookie.
     */
    private static final long SESSION = -1;

    private final SQLiteOpenHelper mHelper;

    private DBCookieStore(Context context) {
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), "kalle_cookie.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (domain TEXT NOT NULL, path TEXT NOT NULL,"
                        + " name TEXT NOT NULL, value TEXT, expiry INTEGER NOT NULL, secure INTEGER NOT NULL,"
                        + " PRIMARY KEY (domain, path, name))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Only version 1 exists.
            }
        };
        mHelper.getWritableDatabase().delete(TABLE, "expiry = ?", new String[]{String.valueOf(SESSION)});
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Stores the cookie for the request's uri; a cookie that has expired (max-age 0) is removed.
     */
    public synchronized void add(URI uri, HttpCookie cookie) {
        String domain = cookie.getDomain() == null ? uri.getHost() : cookie.getDomain();
        String path = cookie.getPath() == null ? "/" : cookie.getPath();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (cookie.hasExpired()) {
            db.delete(TABLE, "domain = ? AND path = ? AND name = ?", new String[]{domain, path, cookie.getName()});
            return;
        }
        ContentValues values = new ContentValues();
        values.put("domain", domain);
        values.put("path", path);
        values.put("name", cookie.getName());
        values.put("value", cookie.getValue());
        values.put("expiry", cookie.getMaxAge() < 0 ? SESSION : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        values.put("secure", cookie.getSecure() ? 1 : 0);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The Cookie header value for uri ("a=1; b=2"), empty when no stored cookie applies.
     */
    public synchronized String cookieHeader(URI uri) {
        long now = System.currentTimeMillis();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete(TABLE, "expiry != ? AND expiry <= ?", new String[]{String.valueOf(SESSION), String.valueOf(now)});
        String host = uri.getHost();
        String requestPath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        boolean https = "https".equalsIgnoreCase(uri.getScheme());
        StringBuilder header = new StringBuilder();
        Cursor cursor = db.query(TABLE, new String[]{"domain", "path", "name", "value", "secure"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String domain = cursor.getString(0);
                boolean domainMatch = domain.equalsIgnoreCase(host) || HttpCookie.domainMatches(domain, host);
                boolean pathMatch = requestPath.startsWith(cursor.getString(1));
                boolean secureMatch = cursor.getInt(4) == 0 || https;
                if (domainMatch && pathMatch && secureMatch) {
                    if (header.length() > 0) {
                        header.append("; ");
                    }
                    header.append(cursor.getString(2)).append('=').append(cursor.getString(3));
                }
            }
        } finally {
            cursor.close();
        }
        return header.toString();
    }

    public static class Builder {

        private final Context mContext;

        private Builder(Context context) {
            mContext = context;
        }

        public DBCookieStore build() {
            return new DBCookieStore(mContext);
        }
    }
}
