/*
 * Shows a full-width dialog pinned to the bottom of the screen, listing selectable titles under a
 * heading with a cancel control. Builder collects the heading, the item list, an optional title
 * formatter and an optional click listener. createDialog then inflates the layout, puts a
 * SelectTitleAdapter with divider lines into a RecyclerView, and shows the dialog. Picking a row
 * passes that item to the listener, if one is set, and then dismisses; the cancel view only
 * dismisses. SimpleSelectTitleBean is a minimal ISelectTitle holding a title and an optional id.
 */
package com.dorrivex.mgccar.personal.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.personal.adapter.SelectTitleAdapter;
import com.dorrivex.mgccar.personal.interfaces.ISelectTitle;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.LinearItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 底部弹出的标题选择dialog
 */
public class SelectTitleDialog extends Dialog {
    public SelectTitleDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    /**
     * Receives the tapped item; it is called before the dialog is dismissed.
     */
    public interface SelectItemClickListener<T extends ISelectTitle> {
        void selectCurrentItem(T bean);
    }

    /**
     * The constructor sets only the title; id stays null until setId is called.
     */
    public static class SimpleSelectTitleBean implements ISelectTitle {
        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        private String id;

        public SimpleSelectTitleBean(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }


    /**
     * All setters are optional and chainable, but they only take effect if called before
     * createDialog, which reads the fields once while building.
     */
    public static class Builder {
        private String mTitle;
        private Context mContext;
        private List<? extends ISelectTitle> dataList;
        private SelectTitleDialog dialog;
        private TextView tvTitle;
        private RecyclerView recycler;

        /**
         * Held as a raw type so listeners for any ISelectTitle subtype can be stored; the tapped
         * item is passed through unchecked.
         */
        private SelectItemClickListener selectItemClickListener;
        private SelectTitleAdapter.SelectTitleFormat titleFormat;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setDataList(List<? extends ISelectTitle> datList) {
            this.dataList = datList;
            return this;
        }

        public Builder setTitleFormat(SelectTitleAdapter.SelectTitleFormat<? extends ISelectTitle> titleFormat) {
            this.titleFormat = titleFormat;
            return this;
        }

        public Builder setClickItem(SelectItemClickListener<? extends ISelectTitle> clickItem) {
            this.selectItemClickListener = clickItem;
            return this;
        }


        /**
         * Builds and shows a fresh dialog each time it is called, replacing the dialog field.
         */
        public void createDialog() {
            dialog = new SelectTitleDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_title_view, null);
            tvTitle = layout.findViewById(R.id.tv_title);
            recycler = layout.findViewById(R.id.recycler);

            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            // The divider is 1dp converted to pixels, so its thickness matches across screen
            // densities, and it is drawn in the line color.
            LinearItemDecoration linearItemDecoration = new LinearItemDecoration(DensityUtil.dp2px(1));
            linearItemDecoration.setColor(mContext.getResources().getColor(R.color.line));
            recycler.addItemDecoration(linearItemDecoration);


            SelectTitleAdapter adapter = new SelectTitleAdapter(dataList);
            adapter.setFormat(titleFormat);
            // The listener runs before dismiss, so it sees the chosen item while the dialog is
            // still open.
            adapter.setOnItemClickListener((position, object) -> {
                if (selectItemClickListener != null) {
                    selectItemClickListener.selectCurrentItem(object);
                }
                dialog.dismiss();
            });


            recycler.setAdapter(adapter);

            layout.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
            tvTitle.setText(mTitle);
            dialog.setContentView(layout);
            // Window attributes are changed after setContentView: full screen width, height
            // wrapping the list, and bottom gravity so the dialog sits at the foot of the screen.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = Util.getScreenWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(true);
            dialog.show();
        }
    }
}
