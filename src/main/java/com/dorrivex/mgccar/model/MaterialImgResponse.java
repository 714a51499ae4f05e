/*
 * Describes material images. file_list and supplement_list both hold FileListBean file records,
 * while list holds named entries flagged by is_must.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MaterialImgResponse extends BaseResponse {

    /**
     * Only file_list starts as an empty list; list and supplement_list stay null until assigned.
     */
    public List<FileListBean> file_list = new ArrayList<>();
    public List<ListBean> list;
    public List<FileListBean> supplement_list;

    public static class ListBean  {
        public int id;
        public String name;
        public int is_must;
    }

    public static class FileListBean {
        public int id;
        public int material_type;
        public int upload_type;
        public int file_type;
        public String file_id;
        public String file_name;
        public int file_size;
        public String url;
        public String thumbnail;
    }


}
