/*
 * Holds a parsed response with uploaded files and a list of material categories.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class IMaterialImGResponse extends BaseResponse {
    public List<FileListBean> file_list;
    public List<ListBean> list;

    /**
     * One uploaded file with its storage id, URL, thumbnail, size, and material and file type
     * codes.
     */
    public static class FileListBean {
        public int id;
        public String file_name;
        public String file_id;
        public String url;
        public int material_type;
        public int file_type;
        public String thumbnail;
        public int file_size;
    }

    public static class ListBean {
        public int id;
        public String name;
        public int is_must;
    }
}
