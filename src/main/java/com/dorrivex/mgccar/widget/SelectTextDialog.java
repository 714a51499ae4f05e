/*
 * Wraps SelectTitleDialog.Builder in two typed builders. Builder takes the title and a format over
 * ISelectTitle; setDataList fixes the element type T and returns a DataBuilder over the same
 * wrapped builder, so the later format and click listener are typed to T. createDialog is
 * reachable only after a data list is set. SimpleSelectTitleBean is a fixed id and title pair.
 */
package com.dorrivex.mgccar.widget;

import android.content.Context;

import com.dorrivex.mgccar.personal.activity.SelectTitleDialog;
import com.dorrivex.mgccar.personal.adapter.SelectTitleAdapter;
import com.dorrivex.mgccar.personal.interfaces.ISelectTitle;

import java.util.List;

/**
 * 底部弹出的文字选择dialog：personal.activity.SelectTitleDialog 的类型化入口，
 * setDataList 之后的格式化/点击回调直接拿到列表元素的类型
 */
public class SelectTextDialog {

    /**
     * Util.getSelectTitle matches these beans by id to find a title.
     */
    public static class SimpleSelectTitleBean implements ISelectTitle {
        private final int id;
        private final String title;

        public SimpleSelectTitleBean(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    public static class Builder {
        private final SelectTitleDialog.Builder builder;

        public Builder(Context context) {
            builder = new SelectTitleDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitleFormat(SelectTitleAdapter.SelectTitleFormat<ISelectTitle> format) {
            builder.setTitleFormat(format);
            return this;
        }

        public <T extends ISelectTitle> DataBuilder<T> setDataList(List<T> dataList) {
            builder.setDataList(dataList);
            // The new DataBuilder shares the wrapped builder rather than copying it.
            return new DataBuilder<>(builder);
        }
    }

    public static class DataBuilder<T extends ISelectTitle> {
        private final SelectTitleDialog.Builder builder;

        /**
         * Package-private, so a DataBuilder is only obtained from Builder.setDataList.
         */
        DataBuilder(SelectTitleDialog.Builder builder) {
            this.builder = builder;
        }

        public DataBuilder<T> setTitleFormat(SelectTitleAdapter.SelectTitleFormat<T> format) {
            builder.setTitleFormat(format);
            return this;
        }

        public DataBuilder<T> setClickItem(SelectTitleDialog.SelectItemClickListener<T> clickItem) {
            builder.setClickItem(clickItem);
            return this;
        }

        public void createDialog() {
            builder.createDialog();
        }
    }
}
