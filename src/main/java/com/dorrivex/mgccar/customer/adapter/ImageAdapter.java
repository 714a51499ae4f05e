/*
 * Shows at most three material thumbnails. A tap opens ShowImgActivity with an image list and the
 * tapped index. getItemCount caps the visible rows, but the list sent on a tap is built from every
 * material, so images past the third still reach the viewer.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.model.ScheDetail;
import com.dorrivex.mgccar.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ScheDetail.DataBean.MaterialListBean, BaseViewHolder> {

    private LayoutInflater inflater;

    public List<ScheDetail.DataBean.MaterialListBean> data = new ArrayList<>();

    private Context context;

    public ImageAdapter(Context context, List<ScheDetail.DataBean.MaterialListBean> data) {
        super(R.layout.item_image_required_materials, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: 5 items show 3, 2 show 2, and 0 show none.
        return super.getItemCount() <= 3 ? super.getItemCount() : 3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheDetail.DataBean.MaterialListBean item) {
        // Header rows are subtracted so index matches the tapped material's position in data and
        // in the list sent to the viewer.
        int index = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        ImageView imgView = baseViewHolder.getView(R.id.tv_img_materials);
        GlideLoader.loadImage(item.small_image_url, imgView, 0);
        baseViewHolder.getView(R.id.tv_img_materials).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowImgActivity.class);
                Bundle bundle = new Bundle();
                // Each material contributes image_url when it is non-empty and small_image_url
                // otherwise. The list therefore has one entry per material, in the same order as
                // data.
                List<ScheDetail.DataBean.MaterialListBean> bigImgList = data;
                ArrayList<String> coverList = new ArrayList<>();
                for (int i = 0; i < bigImgList.size(); i++) {
                    ScheDetail.DataBean.MaterialListBean selectImg = bigImgList.get(i);
                    //当获取不到大图的时候加载小图
                    if (!TextUtils.isEmpty(selectImg.image_url)) {
                        coverList.add(selectImg.image_url);
                    } else {
                        coverList.add(selectImg.small_image_url);
                    }
                }
                // The extras are keyed "data" and "posotion"; a receiver has to read them under
                // these exact spellings.
                bundle.putStringArrayList("data", coverList);
                bundle.putInt("posotion", index);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
