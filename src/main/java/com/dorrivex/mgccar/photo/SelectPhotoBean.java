/*
 * A titled group of Attachment rows, together with an id and the group's start offset in the full
 * list. Equality and hashing use the title only.
 */
package com.dorrivex.mgccar.photo;

import android.text.TextUtils;

import com.dorrivex.mgccar.model.Attachment;

import java.util.List;

public class SelectPhotoBean {

    private int id;
    private String title;
    private int startPostion;//在全部图片中的起始位置
    private List<Attachment> attachmentList;

    public SelectPhotoBean(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setStartPostion(int startPostion) {
        this.startPostion = startPostion;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    @Override
    public boolean equals(Object obj) {
        // Only title is compared, so beans with the same title but different attachments or ids
        // are equal. For example, indexOf(new SelectPhotoBean(t)) finds a group by title alone.
        return obj instanceof SelectPhotoBean && TextUtils.equals(title, ((SelectPhotoBean) obj).title);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null title hashes to 0, and any other title uses its own hash.
        return title == null ? 0 : title.hashCode();
    }
}
