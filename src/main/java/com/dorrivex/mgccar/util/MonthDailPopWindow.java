/*
 * A wrap-content popup that lists report shortcuts, daily and monthly, each added only if the
 * stored permission check passes for its code. The constructor inflates the layout, sets size and
 * touch handling, and calls initData. Taps from PopWindowAdapter come back to OnClickItem, which
 * starts the matching statistics activity and then dismisses the popup.
 */
package com.dorrivex.mgccar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.statis.activity.DailyReportStatisActivity;
import com.dorrivex.mgccar.statis.activity.MonthlyReportStatisActivity;
import com.dorrivex.mgccar.statis.adapter.PopWindowAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthDailPopWindow extends PopupWindow implements PopWindowAdapter.ClickItem{
    public List<String> listList = new ArrayList<>();
    PopWindowAdapter popWindowAdapter;

    private View conentView;

    @BindView(R.id.lsvMore)
    RecyclerView lsvMore;

    public Context context;

    public MonthDailPopWindow(Activity context) {
        this.context = context;


        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        conentView = inflater.inflate(R.layout.pop_window_monthly_date, null);
        //绑定xml
        lsvMore = (RecyclerView) conentView.findViewById(R.id.lsvMore);

        // 获取屏幕的高宽

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置PopupWindow的View
        setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        // Outside touch must be enabled for the interceptor below to see ACTION_OUTSIDE and
        // dismiss the popup.
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();

                    return true;
                }
                return false;
            }
        });

        initData();


    }

    private void initData() {
        // The daily entry is added first, so with both permissions the list reads daily then
        // monthly. With neither permission, the list is empty and offers nothing to tap.
        if(SPUtil.checkHavePermission("1053")){
            listList.add("日报");
        }
        if(SPUtil.checkHavePermission("1068")){
            listList.add("月报");
        }

        lsvMore.setLayoutManager(new LinearLayoutManager(context));
        popWindowAdapter = new PopWindowAdapter(context, listList);
        lsvMore.setAdapter(popWindowAdapter);
        popWindowAdapter.setClickItem(this);

    }

    @Override
    public void OnClickItem(View v, String s) {
        Intent intent=null;
        // Matching is on the displayed text, so these strings must equal the labels that initData
        // adds.
        if(s.equals("月报")){
            intent = new Intent(context, MonthlyReportStatisActivity.class);
        }else if(s.equals("日报")){
            intent = new Intent(context, DailyReportStatisActivity.class);
        }
        context.startActivity(intent);
        // The popup closes right after the next screen is launched.
        dismiss();
    }
}
