/*
 * Response type adding no fields of its own to BaseResponse.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class SubmintrAnalysisResponse extends BaseResponse {
}
