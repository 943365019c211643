// Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu search SDK, not served): the base
// of every search result, with its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
