/*
 * Parses fixed JSON bodies with a plain Gson instance into the response model classes and checks
 * the getters. The cases are a queued image job, upload targets given as one object and as a list,
 * a failure body with no data, a paged list flag, and snake_case ring fields. Each test stands
 * alone, and the shared Gson keeps no state between them.
 */
package com.android.photo.xjxx.api.model.resp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** The server's JSON bodies read with the app's Gson into the response models. */
public class RespJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void submitAnswerCarriesTheJobsRequestIdAndStatus() {
        SubmitImgResp resp = gson.fromJson("{\"flag\":true,\"code\":\"000000\",\"msg\":\"ok\","
                + "\"data\":{\"requestId\":\"r-1\",\"status\":1,\"return_msg\":\"排队中\"}}", SubmitImgResp.class);
        assertTrue(resp.isFlag() && resp.getData() != null);
        assertEquals("r-1", resp.getData().getRequestId());
        assertEquals(1, resp.getData().getStatus());
        assertEquals("排队中", resp.getData().getReturn_msg());
    }

    @Test
    public void uploadInfoNamesWhereTheFileGoes() {
        VodUploadInfoResp one = gson.fromJson("{\"flag\":true,\"data\":{\"endpoint\":\"http://localhost:8090/oss\","
                + "\"bucketName\":\"b\",\"objectName\":\"u/1.jpg\",\"securityToken\":\"t\"}}", VodUploadInfoResp.class);
        assertEquals("http://localhost:8090/oss", one.getData().getEndpoint());
        assertEquals("u/1.jpg", one.getData().getObjectName());
        UploadInfoListResp list = gson.fromJson("{\"flag\":true,\"data\":[{\"objectName\":\"a\"},{\"objectName\":\"b\"}]}",
                UploadInfoListResp.class);
        assertEquals("b", list.getData().get(1).getObjectName());
    }

    @Test
    public void failuresAndPagesReadAsTheCodeChecksThem() {
        // The body has no data key, so getData() stays null. A failure is therefore read through
        // isFlag and getMsg, not through data.
        QueryUserFaceResp faces = gson.fromJson("{\"flag\":false,\"code\":\"100001\",\"msg\":\"未登录\"}", QueryUserFaceResp.class);
        assertFalse(faces.isFlag());
        assertNull(faces.getData());
        assertEquals("未登录", faces.getMsg());
        // The single element {} still becomes one object whose fields are all defaults, so the
        // list size is 1 even though the element carries nothing.
        UserFavoriteResp page = gson.fromJson("{\"flag\":true,\"has_more\":true,\"data\":[{}]}", UserFavoriteResp.class);
        assertTrue(page.has_more());
        assertEquals(1, page.getData().size());
    }

    @Test
    public void ringAnswersKeepTheirSnakeCaseFields() {
        QueryUserContractRingResp contract = gson.fromJson("{\"flag\":true,\"charge_product_id\":12,"
                + "\"enable_force_contract_after_open\":true}", QueryUserContractRingResp.class);
        // charge_product_id arrives as the number 12, so the check that it is greater than zero
        // holds.
        assertTrue(contract.isFlag() && contract.getCharge_product_id() > 0);
        assertTrue(contract.isEnable_force_contract_after_open());
        UnicomOpenSetVrbtRingResp vrbt = gson.fromJson("{\"flag\":true,\"has_ordered\":false,\"confirm_url\":\"u\"}",
                UnicomOpenSetVrbtRingResp.class);
        assertFalse(vrbt.getHas_ordered());
        assertEquals("u", vrbt.getConfirm_url());
    }
}
