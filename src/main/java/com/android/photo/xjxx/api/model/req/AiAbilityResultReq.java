/*
 * Request that asks for a result by request id, optionally with an ability type, which stays 0
 * when only the id is given.
 */
package com.android.photo.xjxx.api.model.req;

public class AiAbilityResultReq extends BaseReq {

  private String requestId;
  private int ai_ability_type;

  public AiAbilityResultReq(String requestId) {
    this.requestId = requestId;
  }

  public AiAbilityResultReq(String requestId, int ai_ability_type) {
    this.requestId = requestId;
    this.ai_ability_type = ai_ability_type;
  }

}
