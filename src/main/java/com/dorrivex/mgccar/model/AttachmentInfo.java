/*
 * Container for an attachment-list response. AttachmentData holds a list of AttachmentItem
 * entries, each with a server file id, name, int type, thumbnail and url.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class AttachmentInfo {

    public static class AttachmentData extends BaseResponse {

        public List<AttachmentItem> data;

        public static class AttachmentItem {
            public String file_id;
            public String file_name;
            public int file_type;
            public String thumbnail;
            public String url;
        }

        public static class MaterialItem {
            public String name;
        }
    }
}
