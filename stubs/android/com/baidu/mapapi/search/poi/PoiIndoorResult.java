// Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu search SDK, not served): the
// result type of indoor searches, which the app never starts.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
