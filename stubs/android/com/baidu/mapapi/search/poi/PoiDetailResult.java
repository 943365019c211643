// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu search SDK, not served): the
// result type of detail searches, which the app never starts.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
