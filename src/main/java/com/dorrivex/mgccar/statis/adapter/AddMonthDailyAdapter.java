/*
 * Binds each team's monthly counts into a list row: the team name goes into a text view, and five
 * counts become bars of a BarChart, each with a fixed bottom label and its count as the top label.
 * A caller registers a ClickItem through setClickItem, and tapping the row container passes the
 * team id and name to it. The listener field is read at click time, so setting it after rows are
 * bound still takes effect.
 */
package com.dorrivex.mgccar.statis.adapter;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MonthGroupNewAddResponse;
import com.dorrivex.mgccar.widget.chart.BarChart;
import com.dorrivex.mgccar.widget.chart.CharData;

import java.util.ArrayList;
import java.util.List;

public class AddMonthDailyAdapter extends BaseQuickAdapter<MonthGroupNewAddResponse.ListBean,BaseViewHolder> {
    /**
     * Null until setClickItem is called; taps are ignored while it is null.
     */
    private ClickItem clickItem;
    public AddMonthDailyAdapter( List<MonthGroupNewAddResponse.ListBean> data) {
        super(R.layout.item_month_new_add, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MonthGroupNewAddResponse.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_month_group_nam,listBean.team_name);
        // Bars are added in the order clue, customer, reserve, get, defeat, and that list order is
        // what setDataList receives.
        List<CharData> charData1 = new ArrayList<>();
        CharData charDataClue = new CharData(listBean.clue_count, Color.parseColor("#8692F3"));
        charDataClue.setBottomLable("\u7ebf\u7d22");
        // The top label is built by string concatenation, so a count of 0 shows as "0".
        charDataClue.setLabe(""+listBean.clue_count);

        CharData charDataIntent = new CharData(listBean.customer_count, Color.parseColor("#8692F3"));
        charDataIntent.setBottomLable("\u610f\u5411");
        charDataIntent.setLabe(""+listBean.customer_count);

        CharData charDataOrder = new CharData(listBean.reserve_count, Color.parseColor("#8692F3"));
        charDataOrder.setBottomLable("\u8ba2\u8f66");
        charDataOrder.setLabe(""+listBean.reserve_count);


        CharData charDataSubmint = new CharData(listBean.get_count,Color.parseColor("#8692F3"));
        charDataSubmint.setBottomLable("\u4ea4\u8f66");
        charDataSubmint.setLabe(""+listBean.get_count);

        CharData charDataDefeat = new CharData(listBean.defeat_count,Color.parseColor("#8692F3"));
        charDataDefeat.setBottomLable("\u6218\u8d25");
        charDataDefeat.setLabe(""+listBean.defeat_count);

        charData1.add(charDataClue);
        charData1.add(charDataIntent);
        charData1.add(charDataOrder);
        charData1.add(charDataSubmint);
        charData1.add(charDataDefeat);

      BarChart barChart = (BarChart) baseViewHolder.getView(R.id.barchart);
        // The dash runs 10 on and 10 off, starting 5 into the pattern; it is applied to the paint
        // from gethLinePaint on every bind.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10},5);
        barChart.gethLinePaint().setPathEffect(dashPathEffect);

        barChart.setDataList(charData1);
        // A new listener is set on every bind and replaces the old one on a recycled view, so the
        // tap reports the listBean captured for the row now shown.
        baseViewHolder.getView(R.id.ll_month_add).setOnClickListener(v->{
            if(clickItem!=null){
                clickItem.OnClickItem(listBean.team_id,listBean.team_name);
            }
        });
    }

    public void setClickItem(final ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem{
        void OnClickItem(int id,String name);
    }
}
