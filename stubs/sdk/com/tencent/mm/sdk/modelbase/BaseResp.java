// Stand-in for the WeChat SDK (not served by any registry): WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    /** 0 done, -1 failed, -2 cancelled by the user. */
    public int errCode;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_command_type", getType());
        bundle.putInt("wx_err_code", errCode);
    }
}
