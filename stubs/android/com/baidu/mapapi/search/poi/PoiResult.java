// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu search SDK, not served): one page of
// places; null with RESULT_NOT_FOUND when the page holds none.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
