/*
 * Shows organizations as expandable groups, and each organization's label_data product items as
 * child rows. A child row shows a product name and two editable fields, wired and wireless, and
 * every edit is written straight back into that product item object. The adapter keeps the list
 * reference it is given rather than a copy, so whoever holds the same list sees the user's input
 * with no extra call. Row views are recycled, so getChildView has to detach the text watchers left
 * by the product a row showed before it binds the current product.
 */
package com.dorrivex.mgccar.gps.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse;
import com.dorrivex.mgccar.widget.YuanFilter;

import java.util.List;

public class GpsOrganListAdapter extends BaseExpandableListAdapter {

    /**
     * Shared with the constructor's caller; the child text watchers change product items inside
     * this list in place.
     */
    private List<GpsSubsidiaryOrgResponse.GpsOrgItem> gpsOrgItemList;
    private Context mContext;

    public GpsOrganListAdapter(List<GpsSubsidiaryOrgResponse.GpsOrgItem> gpsOrgItemList, Context context) {
        this.gpsOrgItemList = gpsOrgItemList;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the adapter can be attached before any data is set.
        return gpsOrgItemList != null ? gpsOrgItemList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null organization entry counts as having no children.
        if(gpsOrgItemList.get(groupPosition) != null) {
            return gpsOrgItemList.get(groupPosition).getLabel_data().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gpsOrgItemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return gpsOrgItemList.get(groupPosition).getLabel_data().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the organization id; this matters because hasStableIds returns true.
        return gpsOrgItemList.get(groupPosition).getOrganization_id();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the product item's id, which getCombinedChildId merges with the group id
        // through the base class.
        return gpsOrgItemList.get(groupPosition).getLabel_data().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list view that the ids from getGroupId and getChildId identify the same row
        // across data changes.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view is reused as is; only its name text and arrow icon are rebound
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gps_organ_list_group, null, false);
        }
        GpsSubsidiaryOrgResponse.GpsOrgItem orgItem = gpsOrgItemList.get(groupPosition);

        ImageView ivArrow = convertView.findViewById(R.id.iv_right);
        // A null organization only has its arrow reset to the collapsed icon, and the name text is
        // left untouched.
        if (orgItem != null) {
            TextView tvOrgName = (TextView) convertView.findViewById(R.id.tv_org_name);
            tvOrgName.setText(orgItem.getOrganization_name());

            // The arrow points up while the group is expanded and down while it is collapsed.
            if (isExpanded) {
                ivArrow.setImageResource(R.drawable.icon_arrow_top);
            } else {
                ivArrow.setImageResource(R.drawable.icon_arrow_bottom);
            }
        } else {
            ivArrow.setImageResource(R.drawable.icon_arrow_bottom);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GpsSubsidiaryOrgResponse.GpsProductItem productItem = gpsOrgItemList.get(groupPosition).getLabel_data().get(childPosition);
        ChildViewHolder holder;
        // A holder is created once for each inflated child view and stored in the view's tag. The
        // product item is not kept in the holder; it is looked up fresh on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gps_organ_list_children, null, false);
            holder = new ChildViewHolder(convertView, productItem);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        if(productItem != null) {

            // One filter array from YuanFilter is shared by both fields and is set before the text
            // is filled in.
            InputFilter[] inputFilter = new InputFilter[]{new YuanFilter(10.00f, 0)};
            holder.etWired.setFilters(inputFilter);
            holder.edWireless.setFilters(inputFilter);
            // Clears any focus left over from the row this recycled view showed before.
            holder.etWired.clearFocus();
            holder.edWireless.clearFocus();

            // Each EditText's own tag holds its current watcher, while the row's tag holds the
            // holder. The old watcher must be removed before setText. Otherwise setText on a
            // recycled row would fire the watcher bound to the previous product and overwrite that
            // product's wireless value with this row's text.
            if(holder.edWireless.getTag() != null && holder.edWireless.getTag() instanceof MyWirelessTextWatcher) {
                holder.edWireless.removeTextChangedListener((MyWirelessTextWatcher)holder.edWireless.getTag());
            }

            if(holder.etWired.getTag() != null && holder.etWired.getTag() instanceof MyWiredTextWatcher) {
                holder.etWired.removeTextChangedListener((MyWiredTextWatcher)holder.etWired.getTag());
            }

            // The text is set while no watcher is attached, so loading the values does not trigger
            // a write-back.
            holder.tvName.setText(productItem.getName());
            holder.etWired.setText(productItem.getWired());
            holder.edWireless.setText(productItem.getWireless());

            // 无线输入监听
            MyWirelessTextWatcher myWirelessTextWatcher = new MyWirelessTextWatcher(productItem);
            holder.edWireless.addTextChangedListener(myWirelessTextWatcher);
            // Stored so the next bind of this same view can find this watcher and detach it.
            holder.edWireless.setTag(myWirelessTextWatcher);

            // 有线输入监听
            MyWiredTextWatcher myWiredTextWatcher = new MyWiredTextWatcher(productItem);
            holder.etWired.addTextChangedListener(myWiredTextWatcher);
            holder.etWired.setTag(myWiredTextWatcher);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    /**
     * Holds the three child-row views, which are looked up once when the row is inflated.
     */
    public class ChildViewHolder {
        public EditText etWired; // 有线
        public EditText edWireless; // 无线
        public TextView tvName; // 产品名称

        public ChildViewHolder(View convertView, GpsSubsidiaryOrgResponse.GpsProductItem productItem) {
            edWireless = convertView.findViewById(R.id.et_wireless);
            etWired = convertView.findViewById(R.id.et_wired);
            tvName = convertView.findViewById(R.id.tv_product_name);
        }

    }

    // 无线输入的观察类
    private class MyWirelessTextWatcher implements TextWatcher {
        /**
         * The product that receives the edited wireless text; it is fixed for the life of the
         * watcher.
         */
        GpsSubsidiaryOrgResponse.GpsProductItem productItem;

        public MyWirelessTextWatcher(GpsSubsidiaryOrgResponse.GpsProductItem productItem) {
            super();
            this.productItem = productItem;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (productItem != null) {
                // Copies the whole current text, an empty string once the field is cleared, into
                // the product. A null product ignores edits.
                productItem.setWireless(s.toString());
            }
        }
    }

    // 有线输入的观察类
    private class MyWiredTextWatcher implements TextWatcher {
        GpsSubsidiaryOrgResponse.GpsProductItem productItem;

        public MyWiredTextWatcher(GpsSubsidiaryOrgResponse.GpsProductItem productItem) {
            super();
            this.productItem = productItem;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (productItem != null) {
                // Same write-back as the wireless watcher, but into the wired field.
                productItem.setWired(s.toString());
            }
        }
    }
}
