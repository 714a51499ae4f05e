package com.dorrivex.mgccar.statis.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ReportDailyCurrentResponse;
import com.dorrivex.mgccar.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ReportCurrentArriveGroupAdapter extends BaseQuickAdapter<ReportDailyCurrentResponse.ListBean, BaseViewHolder> {
    private ClickItem clickItem;
    private DecimalFormat decimalForma = new DecimalFormat("#0");
    int poolGroupNmu;

    public ReportCurrentArriveGroupAdapter(List<ReportDailyCurrentResponse.ListBean> data, int num) {
        super(R.layout.item_report_member_data, data);
        poolGroupNmu = num;
    }

    public void setPoolGroupNmu(int count) {
        this.poolGroupNmu = count;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReportDailyCurrentResponse.ListBean listBean) {
        String rate;
        if (poolGroupNmu != 0) {
            rate = decimalForma.format(Util.get2ScaleDouble((float) listBean.count / (poolGroupNmu * 1.0f)) * 100) + "%";
        } else {
            rate = "0%";
        }
        baseViewHolder.setText(R.id.tv_textname, listBean.name)
                .setText(R.id.num_tv, listBean.count + "")
                .setText(R.id.tv_rate_num, rate);
        baseViewHolder.getView(R.id.ll_item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.OnClickItem(view, listBean.team_id, listBean.name);
                }
            }
        });
    }

    public void setClickItem(ClickItem lickItem) {
        this.clickItem = lickItem;
    }

    public interface ClickItem {
        void OnClickItem(View view, int id, String name);
    }
}
