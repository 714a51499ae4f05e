/*
 * Shows the materials of one timeline entry as grid cells and handles taps on them. Entries with
 * upload_type 1 are images: they load from small_image_url and open in ShowImgActivity as a
 * gallery of every image in the list. Entries with upload_type 3 are files: they show an icon
 * chosen from image_url and are handed to the host MaterialsActivity for download. Other upload
 * types get neither an image nor a tap action.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.activity.ShowImgActivity;
import com.dorrivex.mgccar.base.MaterialsActivity;
import com.dorrivex.mgccar.model.ViewStateResponse;
import com.dorrivex.mgccar.util.GlideLoader;
import com.dorrivex.mgccar.util.KtUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewStateImgAdapter extends BaseQuickAdapter<ViewStateResponse.ListBean.MaterialListBean, BaseViewHolder> {
    private Context context;
    /**
     * Kept so the tap handler can build the gallery from every material, not only the one tapped.
     */
    public List<ViewStateResponse.ListBean.MaterialListBean> data = new ArrayList<>();
    private Activity activity;

    public ViewStateImgAdapter(Activity activity, Context context, List<ViewStateResponse.ListBean.MaterialListBean> data) {
        super(R.layout.item_image_view_state, data);
        this.context = context;
        this.data = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ViewStateResponse.ListBean.MaterialListBean materialListBean) {
        ImageView imgView = baseViewHolder.getView(R.id.tv_img_materials);

        if (materialListBean.upload_type == 1) {//普通图片
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoader.loadImage(materialListBean.small_image_url,imgView,0);
        } else if (materialListBean.upload_type == 3) {
            imgView.setScaleType(ImageView.ScaleType.FIT_START);
            imgView.setImageResource(KtUtil.Companion.getFileIcon(materialListBean.image_url));
        }
        baseViewHolder.getView(R.id.tv_img_materials).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialListBean.upload_type == 1) {
                    Intent intent = new Intent(context, ShowImgActivity.class);
                    Bundle bundle = new Bundle();
                    List<ViewStateResponse.ListBean.MaterialListBean> list = data;
                    ArrayList<String> coverList = new ArrayList<>();
                    // Collects only images, using image_url and falling back to small_image_url
                    // when it is empty. Example: materials [image A, file, image B] give coverList
                    // [A, B].
                    for (int i = 0; i < list.size(); i++) {
                        ViewStateResponse.ListBean.MaterialListBean attachment = list.get(i);
                        if (attachment.upload_type == 1) {
                            if (!TextUtils.isEmpty(attachment.image_url)) {
                                coverList.add(attachment.image_url);
                            } else {
                                coverList.add(attachment.small_image_url);
                            }
                        }
                    }
                    // Tapping B in that example gives position 1. If the tapped URL is not in the
                    // list, the gallery opens at the first image.
                    int pos = coverList.indexOf(materialListBean.image_url);
                    if (pos == -1) {
                        pos = 0;
                    }
                    bundle.putStringArrayList("data", coverList);
                    // Both extras go in one Bundle: the URL list under "data" and the start index
                    // under "posotion".
                    bundle.putInt("posotion", pos);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if(materialListBean.upload_type == 3){//下载
                    // Downloads happen only when the adapter was given a MaterialsActivity; with
                    // any other activity or null, the tap does nothing.
                    if(activity != null && activity instanceof MaterialsActivity)
                    ((MaterialsActivity) activity).openDownLoad(materialListBean.image_url);
                }
            }
        });
    }

}
