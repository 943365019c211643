// Stand-in data (no class of the Baidu SDK): the small list of real places that the stand-in
// PoiSearch, GeoCoder and LocationClient search instead of Baidu's servers. Coordinates are
// approximate Baidu (bd09ll) points.
package com.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final LatLng location;

        Place(String name, String address, String province, String city, String district, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.location = new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    public static final List<Place> ALL = Arrays.asList(
            new Place("浙江省人民政府", "杭州市西湖区省府路8号", "浙江省", "杭州市", "西湖区", 30.2737, 120.1528),
            new Place("断桥残雪", "杭州市西湖区北山街", "浙江省", "杭州市", "西湖区", 30.2626, 120.1577),
            new Place("武林广场", "杭州市拱墅区环城北路", "浙江省", "杭州市", "拱墅区", 30.2797, 120.1692),
            new Place("黄龙体育中心", "杭州市西湖区黄龙路1号", "浙江省", "杭州市", "西湖区", 30.2760, 120.1372),
            new Place("浙江大学玉泉校区", "杭州市西湖区浙大路38号", "浙江省", "杭州市", "西湖区", 30.2697, 120.1313),
            new Place("甲秀楼", "贵阳市南明区翠微巷8号", "贵州省", "贵阳市", "南明区", 26.5758, 106.7196),
            new Place("筑城广场", "贵阳市南明区中华南路", "贵州省", "贵阳市", "南明区", 26.5770, 106.7153),
            new Place("喷水池", "贵阳市云岩区中华北路", "贵州省", "贵阳市", "云岩区", 26.5850, 106.7160),
            new Place("黔灵山公园", "贵阳市云岩区枣山路187号", "贵州省", "贵阳市", "云岩区", 26.6035, 106.6997),
            new Place("贵阳站", "贵阳市南明区遵义路", "贵州省", "贵阳市", "南明区", 26.5629, 106.7140),
            new Place("花果园购物中心", "贵阳市南明区花果园大街", "贵州省", "贵阳市", "南明区", 26.5680, 106.6950),
            new Place("贵阳北站", "贵阳市观山湖区高铁路", "贵州省", "贵阳市", "观山湖区", 26.6243, 106.6791),
            new Place("贵州省博物馆", "贵阳市观山湖区林城东路", "贵州省", "贵阳市", "观山湖区", 26.6520, 106.6483),
            new Place("贵阳市人民政府", "贵阳市观山湖区长岭北路", "贵州省", "贵阳市", "观山湖区", 26.6470, 106.6330),
            new Place("贵阳龙洞堡国际机场", "贵阳市南明区机场路", "贵州省", "贵阳市", "南明区", 26.5456, 106.8010),
            new Place("贵州大学", "贵阳市花溪区花溪大道南段", "贵州省", "贵阳市", "花溪区", 26.4470, 106.6720),
            new Place("青岩古镇", "贵阳市花溪区青岩镇", "贵州省", "贵阳市", "花溪区", 26.3310, 106.6890));

    /** The place nearest to the point, or null when none is within maxMetres. */
    public static Place nearest(LatLng point, double maxMetres) {
        Place best = null;
        double bestDistance = maxMetres;
        for (Place place : ALL) {
            double d = DistanceUtil.getDistance(point, place.location);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
