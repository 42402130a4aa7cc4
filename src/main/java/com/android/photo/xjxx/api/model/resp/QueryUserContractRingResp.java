package com.android.photo.xjxx.api.model.resp;

/**
 * The product of the user's web-pay contract, and whether the contract is forced after opening.
 */
public class QueryUserContractRingResp extends BaseRingResp {
    private int charge_product_id;
    private boolean enable_force_contract_after_open;

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public boolean isEnable_force_contract_after_open() {
        return enable_force_contract_after_open;
    }
}
