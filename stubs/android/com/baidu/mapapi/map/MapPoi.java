// Stand-in for com.baidu.mapapi.map.MapPoi (Baidu map SDK, not served): the type of a tapped
// map label; the stand-in map draws no labels, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
