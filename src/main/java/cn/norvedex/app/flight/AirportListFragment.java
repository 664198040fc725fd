/*
 * rows is the flat list the adapter draws, with title rows (type TYPE_LETTER) and airport rows
 * mixed in display order. showList rebuilds rows and the side bar together from airportList. The
 * list may arrive before or after the views exist: setAirportList stores it, and whichever of it
 * and init runs last shows it.
 */
package cn.norvedex.app.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.kit.base.view.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 机场列表（SelectAirportFragment 的一页）：热门在前，其余按拼音首字母分组，右侧字母条跳到分组；
 * 点机场后以 RESULT_OK 和 EXTRA_VALUE = AirportEntity 结束界面
 */
public class AirportListFragment extends BaseFragment {

    /** 分组标题行的 type */
    private static final int TYPE_LETTER = 1;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.side_bar)
    LinearLayout sideBar;

    /**
     * Index equals ListView position; the click handler and side-bar jumps depend on that.
     */
    private final List<AirportEntity> rows = new ArrayList<>();
    /**
     * Last list given to setAirportList; null until then.
     */
    private List<AirportEntity> airportList;
    private AirportAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.flight_fragment_airport_list;
    }

    @Override
    protected void init() {
        adapter = new AirportAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AirportEntity entity = rows.get(position);
            // Title rows ignore clicks.
            if (entity.getType() != TYPE_LETTER) {
                getActivity().setResult(Activity.RESULT_OK,
                        new Intent().putExtra("com.qianseit.westore.EXTRA_VALUE", entity));
                getActivity().finish();
            }
        });
        // Shows a list that arrived before the views were bound.
        if (airportList != null) {
            showList();
        }
    }

    /** 视图建好之前收到的列表先存着，init 时显示 */
    public void setAirportList(List<AirportEntity> list) {
        airportList = list;
        // adapter is set only in init, so a list sent earlier waits for init.
        if (adapter != null) {
            showList();
        }
    }

    private void showList() {
        // rows and the side bar are cleared together, so calling this again does not stack
        // duplicate sections.
        rows.clear();
        sideBar.removeAllViews();
        List<AirportEntity> hot = new ArrayList<>();
        // A copy is sorted, so the caller's list keeps its order.
        List<AirportEntity> sorted = new ArrayList<>(airportList);
        for (AirportEntity entity : airportList) {
            // Hot airports stay in sorted too, so each appears once under 热门 and again under its
            // letter.
            if (entity.getHotLevel() > 0) {
                hot.add(entity);
            }
        }
        // Descending by hotLevel: levels 3, 1, 2 become 3, 2, 1.
        Collections.sort(hot, (a, b) -> b.getHotLevel() - a.getHotLevel());
        // Sorts by uppercase spelling, where a null spelling counts as empty and sorts first.
        Collections.sort(sorted, (a, b) -> spell(a).compareTo(spell(b)));
        if (hot.size() > 0) {
            addSection("热门");
            rows.addAll(hot);
        }
        String letter = null;
        for (AirportEntity entity : sorted) {
            // An empty spelling goes under "#". Because "" sorts first, a "#" section comes before
            // "A".
            String first = spell(entity).isEmpty() ? "#" : spell(entity).substring(0, 1);
            // Writes the letter onto the entity itself, which getView shows for title rows.
            entity.setFirstLetter(first);
            // sorted keeps equal first letters next to each other, so one title per letter is
            // enough.
            if (!first.equals(letter)) {
                letter = first;
                addSection(letter);
            }
            rows.add(entity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a title row and a side-bar letter that scrolls to it.
     */
    private void addSection(String letter) {
        AirportEntity title = new AirportEntity();
        title.setType(TYPE_LETTER);
        title.setFirstLetter(letter);
        // Taken before the add, so it is the title's own index. With two hot airports, 热门 is row
        // 0, they are rows 1 and 2, and the first letter title is row 3.
        final int position = rows.size();
        rows.add(title);
        // Inflated unattached, then added, so the item gets sideBar's layout params.
        TextView tv = (TextView) mInflater.inflate(R.layout.flight_item_side_letter, sideBar, false);
        tv.setText(letter);
        tv.setOnClickListener(v -> listView.setSelection(position));
        sideBar.addView(tv);
    }

    private static String spell(AirportEntity entity) {
        // Locale.US makes uppercasing independent of the device locale.
        return entity.getSpell() == null ? "" : entity.getSpell().toUpperCase(Locale.US);
    }

    @Override
    protected void ui(int what, Message msg) {

    }

    private class AirportAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // One layout serves both row kinds, and a recycled view may have been the other kind,
            // so every call sets all three visibilities.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.flight_item_airport, parent, false);
            }
            AirportEntity entity = rows.get(position);
            TextView letter = (TextView) convertView.findViewById(R.id.letter);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView pinyin = (TextView) convertView.findViewById(R.id.pinyin);
            boolean title = entity.getType() == TYPE_LETTER;
            letter.setVisibility(title ? View.VISIBLE : View.GONE);
            name.setVisibility(title ? View.GONE : View.VISIBLE);
            pinyin.setVisibility(title ? View.GONE : View.VISIBLE);
            letter.setText(entity.getFirstLetter());
            name.setText(entity.getName());
            pinyin.setText(entity.getEnglishName());
            return convertView;
        }
    }
}
