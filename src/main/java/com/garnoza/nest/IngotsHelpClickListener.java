/*
 * Opens InfoActivity with a fixed title and a fixed body that explain ingots, passed as the
 * INFO_TITLE and INFO_CONTENT extras.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class IngotsHelpClickListener implements View.OnClickListener {

    final IngotsMallFragment fragment;

    IngotsHelpClickListener(IngotsMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
        // The leading spaces indent the first line of the body text.
        intent.putExtra("INFO_CONTENT", "        元宝是燕窝余额的返利，您在燕窝以及小燕卡内的余额均可在一定时间后获取元宝，一定数量的元宝可以直接兑换余额用于消费。");
        intent.putExtra("INFO_TITLE", "什么是元宝");
        fragment.startActivity(intent);
    }
}
