// Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult (Baidu search SDK, not served): the
// result type of address-to-point lookups, which the app never starts.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
