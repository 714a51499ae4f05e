/*
 * Renders one card per PolicyListBean: the financing range, the down-payment values, the terms and
 * the interest rates, all as formatted strings. Up to three material sections follow, covering
 * application, payout request and archiving materials. In each section, items are grouped by
 * parent name into StringKeyValue entries and shown in a nested RecyclerView through
 * ApplicationMaterialsAdapter. A section with a null or empty list is hidden together with its
 * header.
 */
package com.dorrivex.mgccar.customer.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.ApplyMaterialBean;
import com.dorrivex.mgccar.model.PigeonholeMaterialBean;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.RequestpayoutMaterialBean;
import com.dorrivex.mgccar.model.StringKeyValue;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ProduceDetailAdapter extends BaseQuickAdapter<PolicyListBean, BaseViewHolder> {
    /**
     * Used only to build the LinearLayoutManager for each nested material list.
     */
    public Context context;

    public ProduceDetailAdapter(Context context, List<PolicyListBean> data) {
        super(R.layout.item_load_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PolicyListBean productLoadDetailResponse) {
        // Only the first data row, after the header offset, hides its divider. The divider is set
        // again in both directions because holders are reused.
        if (baseViewHolder.getAdapterPosition() - getHeaderLayoutCount() == 0) {//如果是第一个就不要显示线
            baseViewHolder.setVisible(R.id.view_line, false);
        } else {
            baseViewHolder.setVisible(R.id.view_line, true);
        }
        // For example, a start of 5 and an end of 20 give "5-20万". The same string is used in the
        // section title and in tv_financing_range.
        String range = productLoadDetailResponse.getFinanceamount_start() + "-" + productLoadDetailResponse.getFinanceamount_end() + "万";

        baseViewHolder.setText(R.id.tv_financing_range_name, "融资范围（" + range + " )");
        // A downpayment_type of 1 means the comma-separated values are percentages, so "10,20,30"
        // becomes "10% 、20% 、30%". Any other type is treated as amounts, so "1,2" becomes "1万 、
        // 2万", and the title label changes to match.
        if (productLoadDetailResponse.getDownpayment_type() == 1) {
            baseViewHolder.setText(R.id.tv_titile_fist, "首付比例：");
            baseViewHolder.setText(R.id.tv_down_payment_ratio, productLoadDetailResponse.getDownpayment_value().replaceAll(",", "% 、") + "%");
        } else {
            baseViewHolder.setText(R.id.tv_down_payment_ratio, productLoadDetailResponse.getDownpayment_value().replaceAll(",", "万 、 ") + "万");
            baseViewHolder.setText(R.id.tv_titile_fist, "首付金额：");
        }
        baseViewHolder.setText(R.id.tv_financing_range, range);
        // The terms only have their commas replaced, while each rate gets a percent sign, so "5,6"
        // becomes "5% 、6%".
        baseViewHolder.setText(R.id.tv_financing_term, productLoadDetailResponse.getTerm().replaceAll(",", "、"));
        baseViewHolder.setText(R.id.tv_rate, productLoadDetailResponse.getInterest_rate().replaceAll(",", "% 、") + "%");

        // Builds one entry per parent name, keeping the order in which names first appear. The
        // lookup with contains and indexOf goes through StringKeyValue's equals.
        if (productLoadDetailResponse.getApply_material() != null && productLoadDetailResponse.getApply_material().size() > 0) {
            baseViewHolder.setVisible(R.id.ll_apply_mat, true).setVisible(R.id.request_material, true);
            RealmList<ApplyMaterialBean> list = productLoadDetailResponse.getApply_material();
            List<StringKeyValue> keyValueList = new ArrayList<>();
            for (ApplyMaterialBean bean : list) {
                StringKeyValue keyValue = new StringKeyValue(bean.getParent_name());
                // The first item of a group adds a fresh entry with an empty value. Later items
                // reuse the stored entry so their names are appended to it. For example, (A, x,
                // required), (A, y), (B, z) give A = "*x、y、" and B = "z、".
                if (!keyValueList.contains(keyValue)) {
                    keyValue.setValue("");
                    keyValueList.add(keyValue);
                } else {
                    keyValue = keyValueList.get(keyValueList.indexOf(keyValue));
                }
                StringBuilder stringBuilder = new StringBuilder(keyValue.getValue());
                // Only an is_must value of 1 adds the asterisk in front of the name, and every
                // name ends with "、", including the last one.
                if (bean.getIs_must() == 1) {
                    stringBuilder.append("*");
                }
                stringBuilder.append(bean.getName());
                stringBuilder.append("、");
                keyValue.setValue(stringBuilder.toString());
                // The layout manager and adapter are set on each pass of the loop. The adapter set
                // on the final pass is built from the complete list of groups.
                RecyclerView request_material = baseViewHolder.getView(R.id.request_material);
                request_material.setLayoutManager(new LinearLayoutManager(context));
                ApplicationMaterialsAdapter adapter = new ApplicationMaterialsAdapter(keyValueList);
                request_material.setAdapter(adapter);
            }
        } else {
            // Both the section header and its list are set to gone, so an empty section takes up
            // no space in the card.
            baseViewHolder.setGone(R.id.ll_apply_mat, true).setGone(R.id.request_material, true);
        }
        // Payout-request materials use the same grouping, asterisk and separator rules as the
        // application materials above.
        if (productLoadDetailResponse.getRequestpayout_material() != null && productLoadDetailResponse.getRequestpayout_material().size() > 0) {
            baseViewHolder.setVisible(R.id.ll_qingkuan, true).setVisible(R.id.requestpayout_material, true);
            RealmList<RequestpayoutMaterialBean> list = productLoadDetailResponse.getRequestpayout_material();
            List<StringKeyValue> keyValueList = new ArrayList<>();

            for (RequestpayoutMaterialBean bean : list) {

                StringKeyValue keyValue = new StringKeyValue(bean.getParent_name());
                if (!keyValueList.contains(keyValue)) {
                    keyValue.setValue("");
                    keyValueList.add(keyValue);
                } else {
                    keyValue = keyValueList.get(keyValueList.indexOf(keyValue));
                }
                StringBuilder sb = new StringBuilder(keyValue.getValue());
                if (bean.getIs_must() == 1) {
                    sb.append("*");
                }
                sb.append(bean.getName());
                sb.append("、");
                keyValue.setValue(sb.toString());
                RecyclerView requestpayout_material = baseViewHolder.getView(R.id.requestpayout_material);
                requestpayout_material.setLayoutManager(new LinearLayoutManager(context));
                ApplicationMaterialsAdapter adapter = new ApplicationMaterialsAdapter(keyValueList);
                requestpayout_material.setAdapter(adapter);
            }
        } else {
            baseViewHolder.setGone(R.id.ll_qingkuan, true).setGone(R.id.requestpayout_material, true);
        }

        // Archiving materials use the same grouping rules and go into their own header and nested
        // list.
        if (productLoadDetailResponse.getPigeonhole_material() != null && productLoadDetailResponse.getPigeonhole_material().size() > 0) {
            baseViewHolder.setVisible(R.id.guidang_mater, true).setVisible(R.id.pigeonhole_material, true);
            RealmList<PigeonholeMaterialBean> list = productLoadDetailResponse.getPigeonhole_material();
            List<StringKeyValue> keyValueList = new ArrayList<>();
            for (PigeonholeMaterialBean bean : list) {
                StringKeyValue keyValue = new StringKeyValue(bean.getParent_name());
                if (!keyValueList.contains(keyValue)) {
                    keyValue.setValue("");
                    keyValueList.add(keyValue);
                } else {
                    keyValue = keyValueList.get(keyValueList.indexOf(keyValue));
                }
                StringBuilder psb = new StringBuilder(keyValue.getValue());
                if (bean.getIs_must() == 1) {
                    psb.append("*");
                }
                psb.append(bean.getName());
                psb.append("、");
                keyValue.setValue(psb.toString());
                RecyclerView pigeonhole_material = baseViewHolder.getView(R.id.pigeonhole_material);
                pigeonhole_material.setLayoutManager(new LinearLayoutManager(context));
                ApplicationMaterialsAdapter adapter = new ApplicationMaterialsAdapter(keyValueList);
                pigeonhole_material.setAdapter(adapter);
            }
        } else {
            baseViewHolder.setGone(R.id.guidang_mater, true).setGone(R.id.pigeonhole_material, true);
        }
    }
}
