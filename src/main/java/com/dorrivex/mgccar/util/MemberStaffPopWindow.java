/*
 * A full-screen popup with a half-transparent backdrop that lists two fixed actions, edit and
 * delete, in a RecyclerView. The constructor inflates the layout, sets size, focus and touch
 * handling, and then fills the list. A tap on a row goes from MemberStaffPopWindowAdapter to
 * OnClickItem here and then to the ClickPopWindow listener set through setClickPopWindow1. A tap
 * on the backdrop view or outside the window dismisses the popup.
 */
package com.dorrivex.mgccar.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;

import java.util.ArrayList;
import java.util.List;

public class MemberStaffPopWindow extends PopupWindow implements MemberStaffPopWindowAdapter.ClickItem {
    public List<String> listList = new ArrayList<>();
    String groupName;
    MemberStaffPopWindowAdapter memberStaffPopWindowAdapter;
    /**
     * Holds this same instance; the click lambda on the backdrop view uses it to dismiss the
     * popup.
     */
    MemberStaffPopWindow memberStaffPopWindow;
    private View conentView;

    @BindView(R.id.lsvMore)
    RecyclerView lsvMore;

    public Activity context;

    public MemberStaffPopWindow(final Activity context, String groupName) {
        this.context = context;
        this.groupName = groupName;
        this.memberStaffPopWindow = this;


        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        conentView = inflater.inflate(R.layout.pop_window_monthly_date, null);
        //绑定xml
        lsvMore = (RecyclerView) conentView.findViewById(R.id.lsvMore);

        //点击空白处 取消PopupWindow
        conentView.findViewById(R.id.ll_report).setOnClickListener((View v) -> memberStaffPopWindow.dismiss());

        // 获取屏幕的高宽

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置PopupWindow的View
        setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        // 设置PopupWindow弹出窗体可点击
        setFocusable(true);
        // Only when outside touch is enabled does the interceptor below receive ACTION_OUTSIDE;
        // returning true there consumes that event after dismissing.
        setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#55333333"));

        // 设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();

                    return true;
                }
                return false;
            }
        });

        // initData runs last because it needs lsvMore, which was found above.
        initData();


    }

    private void initData() {

        listList.add("修改");
        listList.add("删除");

        lsvMore.setLayoutManager(new LinearLayoutManager(context));
        memberStaffPopWindowAdapter = new MemberStaffPopWindowAdapter(context, listList);
        lsvMore.setAdapter(memberStaffPopWindowAdapter);
        // Registering this popup as the adapter's listener routes row taps into OnClickItem.
        memberStaffPopWindowAdapter.setClickItem(this);

    }

    @Override
    public void OnClickItem(View v, String s) {
        // With no listener set, the tap is dropped and the popup stays open, since this method
        // never dismisses it.
        if (clickStaffList != null) {
            clickStaffList.clickItem(v, s);
        }

    }

    private ClickPopWindow clickStaffList;

    public void setClickPopWindow1(ClickPopWindow clickStaffList) {
        this.clickStaffList = clickStaffList;


    }

    public interface ClickPopWindow {

        public void clickItem(View v, String s);

    }
}
