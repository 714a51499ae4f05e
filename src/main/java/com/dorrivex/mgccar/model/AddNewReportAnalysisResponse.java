/*
 * Response with no fields of its own beyond those inherited from BaseResponse.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

public class AddNewReportAnalysisResponse extends BaseResponse {
}
