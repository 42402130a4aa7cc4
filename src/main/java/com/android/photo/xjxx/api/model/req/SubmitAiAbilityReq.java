/*
 * Image-generation submission. Seven constructors each fill a different subset of fields, and
 * every field a constructor skips keeps its Java default of 0 or null. No accessors exist, so the
 * chosen constructor fixes what the request holds.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 提交生图请求
 */
public class SubmitAiAbilityReq extends BaseReq {

  /** ai能力 */
  private int ai_ability_id;

  /** 生图类型 */
  private int ai_ability_type;

  /** AI 上传文件id */
  private String media_id;

  /** 风格id */
  private int style_id;

  /** 自定义原生风格 */
  private String style;

    /** 样例id */
    private int example_id;

    /** 用户生图类型 */
    private int model_type;

    /**
     * Set only by the constructor that takes it as its final String argument.
     */
    private String sub_style_key;

  /**
   * @param resource_id 用户选择的照片媒体文件ID
   * @param style_id    想生成的风格目标ID
   * @param ai_ability_id   AI imge能力ID
   */
  public SubmitAiAbilityReq(String resource_id, int style_id,int ai_ability_id) {
    this.media_id = resource_id;
    this.style_id = style_id;
    this.ai_ability_id = ai_ability_id;
  }

  /**
   * Leaves media_id null and sets only the style ID, ability ID and style text.
   */
  public SubmitAiAbilityReq(int style_id,int ai_ability_id,String style) {
    this.style_id = style_id;
    this.ai_ability_id = ai_ability_id;
    this.style = style;
  }

  public SubmitAiAbilityReq(String resource_id, int style_id,int ai_ability_id,String style) {
    this.media_id = resource_id;
    this.style_id = style_id;
    this.ai_ability_id = ai_ability_id;
    this.style = style;
  }


    public  SubmitAiAbilityReq(String resource_id, int style_id, int ai_ability_id, int example_id, int model_type) {
        this.media_id = resource_id;
        this.style_id = style_id;
        this.ai_ability_id = ai_ability_id;
        this.example_id = example_id;
        this.model_type = model_type;
    }

    /**
     * Style is the second argument here, right after resource_id, whereas the other constructors
     * place it after the IDs.
     */
    public  SubmitAiAbilityReq(String resource_id,String style, int style_id, int ai_ability_id, int example_id, int model_type) {
        this.media_id = resource_id;
        this.style_id = style_id;
        this.ai_ability_id = ai_ability_id;
        this.example_id = example_id;
        this.model_type = model_type;
        this.style = style;
    }

    /**
     * Overload resolution tells this apart from the (String, int, int, int, int) form only by the
     * types of the last two arguments.
     */
    public SubmitAiAbilityReq(String resource_id, int style_id, int ai_ability_id, String style,String sub_style_key) {
        this.media_id = resource_id;
        this.style_id = style_id;
        this.ai_ability_id = ai_ability_id;
        this.style = style;
        this.sub_style_key = sub_style_key;
    }

  /**
   * The only constructor that sets ai_ability_type. It differs from the (String, int, int, String)
   * form only in the type of its first argument, so an int there selects this one.
   */
  public SubmitAiAbilityReq(int type,int style_id,int ai_ability_id,String style) {
    this.ai_ability_type = type;
    this.style_id = style_id;
    this.ai_ability_id = ai_ability_id;
    this.style = style;
  }
}
