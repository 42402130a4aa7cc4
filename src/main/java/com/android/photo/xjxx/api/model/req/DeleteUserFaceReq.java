/*
 * Request holding one int file ID for deleting a user face record; no getter exposes it.
 */
package com.android.photo.xjxx.api.model.req;

/**
 * Description: 删除用户人脸请求数据
 */
public class DeleteUserFaceReq extends BaseReq {

  public DeleteUserFaceReq(int id) {
    this.id = id;
  }

  private int id;//文件id
}
