/*
 * Pairs an initially empty map cache with the page repository handed to the constructor.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import pages.PageRepository;

public final class PageCacheHolder {

    public final HashMap cache = new HashMap<>();
    public final PageRepository repository;

    public PageCacheHolder(Context context, PageRepository repository) {
        this.repository = repository;
    }
}
