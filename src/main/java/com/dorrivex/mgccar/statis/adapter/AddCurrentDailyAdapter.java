/*
 * Lists one team per row, each with a two-page swipeable bar chart of clue, intent, order,
 * delivery and defeat counts. Page one comes from the row's own counts, which convert() stores in
 * dataMap. Page two is fetched lazily: selecting a page with no entry makes requestDailyList() ask
 * the IGetDailyList callback, and the caller returns the result through addDailyListBean(), which
 * redraws the recorded chart or refreshes the pager. dataMap, barChartHashMap and adapterMap are
 * shared by rows, pager adapters and these callbacks, keyed by page number and team id.
 * setGetDailyList() must be called before paging, or requests are skipped.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AddCurrentGroupResponse;
import com.dorrivex.mgccar.model.StaticsDailyListBean;
import com.dorrivex.mgccar.statis.activity.ReportMonthDayAddActivity;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCurrentDailyAdapter extends BaseQuickAdapter<AddCurrentGroupResponse.ListBean, BaseViewHolder> {
    /**
     * Both hold the page most recently inflated by any UltraPagerAdapter and are overwritten on
     * every instantiateItem() call.
     */
    BarChart bar;
    public Context mContext;
    /**
     * Passed unchanged to the detail screen opened from a chart page.
     */
    private String time = "";
    LinearLayout linearLayout;
    private IGetDailyList getDailyList;
    /**
     * Separator in dataMap and barChartHashMap keys of the form <page number>teamid<team id>;
     * requestDailyList() reads the team id back from the text after it.
     */
    public static final String KEY = "teamid";
    /**
     * An entry means the page's data is present or already requested; an entry flagged isFrist
     * makes instantiateItem() fetch again instead of drawing.
     */
    private HashMap<String, StaticsDailyListBean> dataMap = new HashMap<>();
    /**
     * Chart to redraw when a page's data arrives; a value may be null when no chart view was
     * found.
     */
    private HashMap<String, BarChart> barChartHashMap = new HashMap<>();
    /**
     * One pager adapter per team id, reused whenever a row for that team is bound again.
     */
    private HashMap<Integer, UltraPagerAdapter> adapterMap = new HashMap<>();
    private ClickItem clickItem;
    AddCurrentGroupResponse.ListBean listBea;
    /**
     * Bar color per page: index 0 for page one, index 1 for page two.
     */
    private int[] colors = {Color.parseColor("#FF6CB1FF"), Color.parseColor("#FFFFB762")};
    private PagerAdapter adapter;


    public void setGetDailyList(IGetDailyList getDailyList) {
        this.getDailyList = getDailyList;
    }

    /**
     * Attaches the team's cached pager adapter, creating and caching it on first use, and sets up
     * the page indicator, whose radius is 4 dp converted to pixels for the screen density.
     */
    private PagerAdapter initValue(AddCurrentGroupResponse.ListBean listBean, UltraViewPager ultraViewPager) {
        listBea = listBean;
        //初始化UltraPagerAdapter 适配器
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraPagerAdapter adapter;
        if (adapterMap.get(listBean.team_id) != null) {
            adapter = adapterMap.get(listBean.team_id);
        } else {
            adapter = new UltraPagerAdapter(mContext, listBean.team_id, listBean);
            adapterMap.put(listBean.team_id, adapter);
        }
        ultraViewPager.setAdapter(adapter);

        //内置indicator初始化
        ultraViewPager.initIndicator();
        //设置indicator 各种属性
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#FFFF7C7B"))
                .setNormalColor(Color.parseColor("#FFBEBEBE"))
                .setRadius((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, mContext.getResources().getDisplayMetrics())));
        //设置indicator 对齐方式
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //构造indicator，放在最后
        ultraViewPager.getIndicator().build();
        return adapter;
    }

    public AddCurrentDailyAdapter(List<AddCurrentGroupResponse.ListBean> data, Context context, String time) {
        super(R.layout.item_bar_char, data);
        this.mContext = context;
        this.time = time;

    }

    @Override
    protected void convert(BaseViewHolder helper, AddCurrentGroupResponse.ListBean charData) {
        helper.setText(R.id.tv_add_title, charData.team_name);
        UltraViewPager ultraViewPager = helper.getView(R.id.ultra_viewpager);

        // Page one's entry, key "1teamid<team id>", is rebuilt on each bind and replaces any
        // earlier one; setFrist(false) makes instantiateItem() draw it directly rather than fetch
        // it.
        StaticsDailyListBean dailyListBean = new StaticsDailyListBean();
        dailyListBean.setClue_count(charData.clue_count);
        dailyListBean.setCustomer_count(charData.customer_count);
        dailyListBean.setDefeat_count(charData.defeat_count);
        dailyListBean.setGet_count(charData.get_count);
        dailyListBean.setReserve_count(charData.reserve_count);
        dailyListBean.setTeam_id(charData.team_id);
        dailyListBean.setFrist(false);
        dataMap.put("1" + KEY + charData.team_id, dailyListBean);
        // The row bean is stored on the pager so the page listener reads the team currently bound
        // to this recycled view.
        ultraViewPager.setTag(R.integer.addcurrentdaily_tag,charData);

        adapter = initValue(charData, ultraViewPager);


        helper.getView(R.id.ll_group_charbar).setOnClickListener(v -> {
            if (clickItem != null) {
                clickItem.OnClickItem();
            }
        });

        ultraViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Page index i maps to key number i + 1. A fetch starts only when no entry exists;
                // the chart is looked up in child i of the pager view, and if none is found null
                // is recorded, so the answer later falls back to refreshing adapters.
                Object o =  ultraViewPager.getTag(R.integer.addcurrentdaily_tag);
                if (o!=null&&o instanceof AddCurrentGroupResponse.ListBean) {
                    AddCurrentGroupResponse.ListBean bean=(AddCurrentGroupResponse.ListBean)o;
                String key = (i + 1) + KEY + bean.team_id;
                if (dataMap.get(key) == null && i < ultraViewPager.getChildCount()) {
                    BarChart barChart = ultraViewPager.getChildAt(i).findViewById(R.id.barchart);
                    if (barChart != null) {
                        requestDailyList(i, key, barChart);
                    } else {
                        requestDailyList(i, key, null);
                    }
                 }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        helper.setIsRecyclable(true);
    }

    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Builds five bars in a fixed order (clue, intent, order, delivery, defeat), each from one
     * count and the given color, with the count as its label text and a fixed caption below.
     */
    private List<CharData> getCharData(int color, StaticsDailyListBean mDailyData) {
        List<CharData> charData = new ArrayList<>();

        CharData clue = new CharData(mDailyData.getClue_count(), color);
        clue.setBottomLable("线索");
        clue.setLabe(String.valueOf(mDailyData.getClue_count()));
        CharData intent = new CharData(mDailyData.getCustomer_count(), color);
        intent.setBottomLable("意向");
        intent.setLabe(String.valueOf(mDailyData.getCustomer_count()));
        CharData order = new CharData(mDailyData.getReserve_count(), color);
        order.setBottomLable("订车");
        order.setLabe(String.valueOf(mDailyData.getReserve_count()));
        CharData overGet = new CharData(mDailyData.getGet_count(), color);
        overGet.setBottomLable("交车");
        overGet.setLabe(String.valueOf(mDailyData.getGet_count()));
        CharData defeat = new CharData(mDailyData.getDefeat_count(), color);
        defeat.setBottomLable("战败");
        defeat.setLabe(String.valueOf(mDailyData.getDefeat_count()));

        charData.add(clue);
        charData.add(intent);
        charData.add(order);
        charData.add(overGet);
        charData.add(defeat);
        return charData;
    }

    public class UltraPagerAdapter extends PagerAdapter {
        private int teamId;
        private AddCurrentGroupResponse.ListBean bean;
        private Context context;

        public UltraPagerAdapter(Context context, int team_id, AddCurrentGroupResponse.ListBean bean) {
            this.context = context;
            this.teamId = team_id;
            this.bean = bean;
        }

        @Override
        public int getCount() {
            return 2;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_barchar_only, null);
            bar = linearLayout.findViewById(R.id.barchart);
            // Draws the chart's line paint as dashes of 10 pixels with 10-pixel gaps.
            bar.gethLinePaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 5));
            // Tapping a page opens ReportMonthDayAddActivity with the team id, team name and this
            // adapter's time value.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReportMonthDayAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("team_id", teamId);
                    bundle.putString("group_name", bean.team_name);
                    bundle.putString("time", time);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // Example: position 1 of team 15 gives key "2teamid15". With no entry the page stays
            // empty until onPageSelected() requests it; any other entry is drawn now in its
            // position's color.
            String key = (position + 1) + KEY + teamId;
            if (dataMap.get(key) != null) {
                if (dataMap.get(key).isFrist()) {
                    requestDailyList(position, key, bar);
                } else {
                    StaticsDailyListBean lBean = dataMap.get(key);
                    List<CharData> charData = getCharData(colors[position % 2], lBean);
                    bar.setDataList(charData);

                }
            }
            container.addView(linearLayout);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LinearLayout view = (LinearLayout) object;
            container.removeView(view);
        }


    }

    /**
     * Does nothing without a callback. Otherwise it stores an empty placeholder so the page is not
     * requested twice, records the chart, and calls back with page number i + 1 and the team id
     * parsed from the key: for "2teamid15" the text after "teamid" is "15", giving getDailyList(2,
     * 15).
     */
    private void requestDailyList(int i, String key, BarChart barChart) {
        if (getDailyList != null) {
            String keyS = key;
            dataMap.put(key, new StaticsDailyListBean());
            barChartHashMap.put(keyS, barChart);
            getDailyList.getDailyList(i + 1, Integer.parseInt(key.substring(key.indexOf(KEY) + KEY.length())));
        }
    }

    public interface IGetDailyList {
        void getDailyList(int type, int teamid);
    }

    /**
     * Removing an entry lets the next selection of that page request it again.
     */
    public void removeDailyListBean(int type, int teamid) {
        if (dataMap != null) {
            dataMap.remove(type + KEY + teamid);
        }
    }

    /**
     * Stores fetched data for a team's page; dailyListBean must not be null. A recorded chart is
     * redrawn at once in that page's color, e.g. type 2 uses colors[1]. Otherwise the team's pager
     * adapter is refreshed, or this whole list if that team has no pager.
     */
    public void addDailyListBean(int type, int teamid, StaticsDailyListBean dailyListBean) {
        String key = type + KEY + teamid;
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        dailyListBean.setFrist(false);
        dataMap.put(key, dailyListBean);
        if (barChartHashMap != null && barChartHashMap.get(key) != null) {
            List<CharData> charData = getCharData(colors[(type - 1) % 2], dailyListBean);
            barChartHashMap.get(key).setDataList(charData);

        } else {
            if (adapterMap.get(teamid) != null) {
                adapterMap.get(teamid).notifyDataSetChanged();
            } else {
                this.notifyDataSetChanged();
            }
        }


    }

    /**
     * Callback for a tap on a row's ll_group_charbar area.
     */
    public interface ClickItem {
        void OnClickItem();
    }
}
