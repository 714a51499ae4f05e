// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: list dialog to choose a material type.
package cn.finalteam.galleryfinal.widget;

import android.app.AlertDialog;
import android.content.Context;

import cn.finalteam.galleryfinal.gson.MaterialInfo;

import java.util.List;

public class CustomRecyclerMaterialDialog {

    public static class Builder {
        private final Context context;
        private List<MaterialInfo.MaterialItem> typeList;
        private OnItemSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTypeList(List<MaterialInfo.MaterialItem> typeList) {
            this.typeList = typeList;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /** 显示对话框 */
        public AlertDialog create() {
            String[] names = new String[typeList.size()];
            for (int i = 0; i < names.length; i++) names[i] = typeList.get(i).name;
            return new AlertDialog.Builder(context).setTitle("选择材料类型").setItems(names, (d, which) -> {
                if (listener != null) listener.onSelectCamera(typeList.get(which));
            }).show();
        }
    }

    public interface OnItemSelectListener {
        void onSelectCamera(MaterialInfo.MaterialItem item);
    }
}
