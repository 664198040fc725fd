package airport.api.model.map;

/** 收藏的地图点（同 airport.api.bean.map.MapCollectItem） */
public class MapCollectItem extends airport.api.bean.map.MapCollectItem {
}
