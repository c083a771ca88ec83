// Stand-in for the WeChat SDK (not served by any registry): the answer to a PayReq.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /** The pay-by-WeChat command type. */
    public static final int TYPE = 5;

    @Override
    public int getType() {
        return TYPE;
    }
}
