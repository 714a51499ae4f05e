/*
 * Holds brands as id and name pairs; both the bean and its nested entry class implement
 * Serializable, so neither blocks Java serialization.
 */
package com.dorrivex.mgccar.model;

import com.qmaiche.networklib.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 支持续交的品牌
 */
public class PaulBrandBean extends BaseResponse implements Serializable {
 public List<PaulBrandEntity> data ;

  public static class PaulBrandEntity implements Serializable {
      public int id;
      public String name;
  }
}
