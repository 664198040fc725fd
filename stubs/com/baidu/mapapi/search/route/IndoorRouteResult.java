package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's indoor route answer, which no registry serves: the routes
 * found (none unless the maker adds them).
 */
public class IndoorRouteResult extends SearchResult {

    private final List<IndoorRouteLine> routeLines = new ArrayList<IndoorRouteLine>();

    public List<IndoorRouteLine> getRouteLines() {
        return routeLines;
    }
}
