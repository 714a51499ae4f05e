/*
 * Renders a detail list that mixes title rows, GPS rows, compact or pledge rows and name/value
 * rows, choosing the branch from each entity's itemType. The init block maps each type code to a
 * layout. The three non-title types share one row layout and fill the same two text views. The
 * isSend flag, set through the secondary constructor, decides which count a compact or pledge row
 * shows. Title rows flagged isGPS show an arrow and forward taps to onItemClick.
 */
package com.dorrivex.mgccar.gps.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivex.mgccar.R
import com.dorrivex.mgccar.model.ApplyGpsDetailOtherBean
import com.dorrivex.mgccar.model.ApplyGpsDetailTitleBean
import com.dorrivex.mgccar.model.CompactOrPledgeEntity
import com.dorrivex.mgccar.model.GpsItemBean

class ApplyGpsDetailListAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * An entity's itemType must equal one of these codes for convert to fill its row. A row whose
     * code matches but whose class does not is left unfilled.
     */
    companion object {
        val TYPE_TITLE = 100
        val TYPE_GPS = 101
        val TYPE_COMPACT_OR_PLEDGE = 102
        var TYPE_OTHER = 103
    }

    var onItemClick: IApplyGpsDetailListItemClick? = null
    /**
     * When true, compact and pledge rows show out_count; otherwise they show apply_count.
     */
    var isSend = false

    init {
        addItemType(TYPE_TITLE, R.layout.item_apply_gps_detail_list_title)
        addItemType(TYPE_GPS, R.layout.item_apply_gps_details_item)
        addItemType(TYPE_COMPACT_OR_PLEDGE, R.layout.item_apply_gps_details_item)
        addItemType(TYPE_OTHER, R.layout.item_apply_gps_details_item)
    }

    constructor(data: MutableList<MultiItemEntity>, isSend: Boolean) : this(data) {
        this.isSend = isSend
    }

    override fun convert(viewHolder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_TITLE -> {
                if (item is ApplyGpsDetailTitleBean) {
                    viewHolder.setText(R.id.tv_title, item.title)
                    if (item.isGPS) {
                        viewHolder.setVisible(R.id.iv_arrow, true)
                        // The listener runs only if onItemClick is set when the tap happens, not
                        // when the row is bound.
                        viewHolder.getView<View>(R.id.ll_item).setOnClickListener {
                            onItemClick?.toGpsSendRecord()
                        }
                    } else {
                        viewHolder.setVisible(R.id.iv_arrow, false)
                        // The empty listener replaces one left by a GPS title row whose view is
                        // now being reused, so a non-GPS title never calls toGpsSendRecord.
                        viewHolder.getView<View>(R.id.ll_item).setOnClickListener { }
                    }
                }
            }
            TYPE_GPS -> {
                if (item is GpsItemBean) {
                    viewHolder.setText(R.id.text_name, "${item.organization_name}-${item.label_name}")
                    // Type 0 is labelled wireless and any other value wired, so type 0 with
                    // gps_count 3 shows "无线 x3".
                    if (item.type == 0) {
                        viewHolder.setText(R.id.text_gps_count, "无线 x${item.gps_count}")
                    } else {
                        viewHolder.setText(R.id.text_gps_count, "有线 x${item.gps_count}")
                    }
                }
            }
            TYPE_COMPACT_OR_PLEDGE -> {
                if (item is CompactOrPledgeEntity) {
                    viewHolder.setText(R.id.text_name, "${item.organization_name}-${item.type_name}")
                    // For example, version_name "A" with out_count 2 and apply_count 5 shows "A
                    // x2" when sending and "A x5" otherwise.
                    if (isSend) {
                        viewHolder.setText(R.id.text_gps_count, "${item.version_name} x${item.out_count}")
                    } else {
                        viewHolder.setText(R.id.text_gps_count, "${item.version_name} x${item.apply_count}")
                    }
                }
            }
            TYPE_OTHER -> {
                if (item is ApplyGpsDetailOtherBean) {
                    viewHolder.setText(R.id.text_name, item.name)
                    viewHolder.setText(R.id.text_gps_count, item.value)
                }
            }
        }
    }

    interface IApplyGpsDetailListItemClick {
        fun toGpsSendRecord()
    }
}
