// Stand-in for Kalle (com.yanzhenjie.kalle.simple.cache): an HTTP response cache in a folder, kept by OkHttp.
package com.yanzhenjie.kalle.simple.cache;

import java.io.File;

import okhttp3.Cache;

/**
 * Responses are cached as their HTTP headers allow (OkHttp's rules, so only GET responses); up to
 * 50 MB in the given folder.
 */
public class DiskCacheStore {

    private static final long MAX_SIZE = 50L * 1024 * 1024;

    private final Cache mCache;

    private DiskCacheStore(String directory) {
        mCache = new Cache(new File(directory), MAX_SIZE);
    }

    public static Builder newBuilder(String directory) {
        return new Builder(directory);
    }

    public Cache cache() {
        return mCache;
    }

    public static class Builder {

        private final String mDirectory;

        private Builder(String directory) {
            mDirectory = directory;
        }

        public DiskCacheStore build() {
            return new DiskCacheStore(mDirectory);
        }
    }
}
