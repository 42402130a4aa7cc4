/*
 * Stand-in for the MSA OAID SDK's ids (com.bun.miitmdid.interfaces.IdSupplier); see MdidSdkHelper.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
