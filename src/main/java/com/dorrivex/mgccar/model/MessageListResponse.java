/*
 * One page of messages: current_page, total_page and limit describe the paging, and data holds the
 * message rows.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.List;

public class MessageListResponse extends BaseResponse {

    public int current_page;
    public int total_page;
    public int limit;
    public List<MessageList> data;

    /**
     * Each row also carries finance_id and create_id alongside its push_type and status codes.
     */
    public static class MessageList extends BaseResponse{
        public int message_id;
        public int push_type;
        public String title;
        public String description;
        public String create_time;
        public int status;
        public int finance_id;
        public int create_id;
    }
}
