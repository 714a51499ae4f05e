/*
 * A single-choice list dialog that shows a title and one row per MyBundle name and reports the
 * tapped item. The Builder stores the title, list, listener and window settings. create() inflates
 * the layout, fills a vertical RecyclerView through BundleAdapter and shows the dialog. Tapping a
 * row passes that row's MyBundle to the OnItemSelectListener, if one is set, and dismisses; the
 * close view only dismisses.
 */
package com.dorrivex.mgccar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.MyBundle;
import com.dorrivex.mgccar.util.Util;

import java.util.List;

public class CustomRecycleBundleDialog extends Dialog {

    public CustomRecycleBundleDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private TextView tvTitle;

        private OnItemSelectListener onItemSelectListener;

        /**
         * By default the dialog is centred and the back key and outside taps cancel it, in which
         * case no item is reported.
         */
        private int gravity = Gravity.CENTER;
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;
        /**
         * Read only in create(), where it goes to BundleAdapter, so set it before calling
         * create().
         */
        private List<MyBundle> selectlist;
        private RecyclerView rcSelectList;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Context.getText resolves the resource and toString flattens it, dropping any styling
         * spans.
         */
        public Builder setDialogTitle(int titleId) {
            setDialogTitle(mContext.getText(titleId).toString());
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        public Builder setSelectlist(List<MyBundle> selectlist) {
            this.selectlist = selectlist;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @SuppressLint("InflateParams")
        public void create() {
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_select, null);

            final CustomRecycleBundleDialog dialog = new CustomRecycleBundleDialog(mContext);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = layout.findViewById(R.id.text_title);
            if (!TextUtils.isEmpty(mTitle))
                tvTitle.setText(mTitle);
            rcSelectList = layout.findViewById(R.id.select_list);
            // A LinearLayoutManager built from just a context lays the rows out vertically, one
            // per list entry.
            rcSelectList.setLayoutManager(new LinearLayoutManager(mContext));
            final BundleAdapter bundleAdapter = new BundleAdapter(selectlist);
            rcSelectList.setAdapter(bundleAdapter);
            bundleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelectItem(bundleAdapter.getItem(position));
                    }
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Gravity is set on the window before show(), so the dialog first appears in its final
            // place.
            Window window = dialog.getWindow();
            window.setGravity(gravity);

            dialog.show();

        }
    }

    /**
     * Called with the chosen entry; not called when the dialog is closed or cancelled without a
     * pick.
     */
    public interface OnItemSelectListener {
        void onSelectItem(MyBundle myBundle);
    }

    /**
     * Binds each MyBundle to item_select_item, writing its name field into text_select; no other
     * field is shown.
     */
    public static class BundleAdapter extends BaseQuickAdapter<MyBundle, BaseViewHolder> {
        public BundleAdapter(List<MyBundle> list) {
            super(R.layout.item_select_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyBundle item) {
            helper.setText(R.id.text_select, item.name);

        }

    }
}
