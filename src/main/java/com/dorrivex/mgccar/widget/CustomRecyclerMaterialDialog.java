/*
 * A list dialog that shows a title and one row per material item name and hands the tapped item to
 * a listener. The Builder stores the title, list, listener and cancel flags. create() inflates the
 * layout, fills a vertical RecyclerView through TypeAdapter and shows the dialog. Tapping a row
 * reports that item through onSelectCamera, if a listener is set, and then dismisses in every
 * case. This builder sets no window gravity, so placement is left to the theme.
 */
package com.dorrivex.mgccar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.util.Util;

import java.util.List;

public class CustomRecyclerMaterialDialog extends Dialog {

    public CustomRecyclerMaterialDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private TextView tvTitle;

        private OnItemSelectListener onItemSelectListener;

        /**
         * By default the back key and outside taps cancel the dialog, and a cancelled dialog
         * reports no item.
         */
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;
        private List<AttachmentInfo.AttachmentData.MaterialItem> typeList;
        private RecyclerView rcTypeList;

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

        /**
         * Read only in create(), which hands it to TypeAdapter, so set it first.
         */
        public Builder setTypeList(List<AttachmentInfo.AttachmentData.MaterialItem> typeList) {
            this.typeList = typeList;
            return this;
        }

        @SuppressLint("InflateParams")
        public void create() {
            @SuppressLint("InflateParams")
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_select_type, null);

            final CustomRecyclerMaterialDialog dialog = new CustomRecyclerMaterialDialog(mContext);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(Util.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);

            tvTitle = layout.findViewById(R.id.text_title);
            if (!TextUtils.isEmpty(mTitle))
                tvTitle.setText(mTitle);
            rcTypeList = layout.findViewById(R.id.type_list);
            // A LinearLayoutManager built from just a context stacks the rows vertically.
            rcTypeList.setLayoutManager(new LinearLayoutManager(mContext));
            final TypeAdapter typeAdapter = new TypeAdapter(typeList);
            rcTypeList.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelectCamera(typeAdapter.getItem(position));
                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * onSelectCamera receives the chosen material item and is called only from a row tap.
     */
    public interface OnItemSelectListener {
        void onSelectCamera(AttachmentInfo.AttachmentData.MaterialItem item);
    }

    /**
     * Binds each MaterialItem to item_select_type, writing its name into text_type.
     */
    public static class TypeAdapter extends BaseQuickAdapter<AttachmentInfo.AttachmentData.MaterialItem, BaseViewHolder> {
        public TypeAdapter(List<AttachmentInfo.AttachmentData.MaterialItem> list) {
            super(R.layout.item_select_type, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttachmentInfo.AttachmentData.MaterialItem item) {
            helper.setText(R.id.text_type, item.name);

        }

    }
}
