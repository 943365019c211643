// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu search SDK, not served): city search
// over the stand-in list com.baidu.Places. A place matches when its city names the option's city
// and its name or address holds the keyword; pages hold 10 places. A page with none answers
// RESULT_NOT_FOUND. The result is posted on the main looper; none is delivered after destroy().
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> matches = new ArrayList<>();
        for (Places.Place place : Places.ALL) {
            if (place.city.contains(option.city)
                    && (place.name.contains(option.keyword) || place.address.contains(option.keyword))) {
                matches.add(place.toPoiInfo());
            }
        }
        final PoiResult result = new PoiResult();
        int from = option.pageNum * PAGE_CAPACITY;
        if (from >= matches.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = new ArrayList<>(matches.subList(from, Math.min(from + PAGE_CAPACITY, matches.size())));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
