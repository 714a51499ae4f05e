/*
 * Looks up three views of a SelectPhotoFragment layout by id and stores them in the fragment's
 * tvMaterials, recycler and tvFind fields. unbind clears those fields again.
 */
package com.dorrivex.mgccar.photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivex.mgccar.R;

public class SelectPhotoFragment_ViewBinding implements Unbinder {
    private SelectPhotoFragment target;

    public SelectPhotoFragment_ViewBinding(SelectPhotoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the field description is used in that error.
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tv_materials, "field 'tvMaterials'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPhotoFragment target = this.target;
        // Because target is set to null on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMaterials = null;
        target.recycler = null;
        target.tvFind = null;
    }
}
