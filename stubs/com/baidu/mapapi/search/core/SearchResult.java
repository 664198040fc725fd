package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's result base type, which no registry serves. The app only
 * tests which kind of result it holds.
 */
public class SearchResult {
}
