/*
 * Holds a parsed response with a count for one origin code and its name.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class IntentAnalysisResponse extends BaseResponse {

    public int count;
    public int origin;
    public String origin_name;
}
