/*
 * Receives payment outcomes for BalanceRecharge. For what 1 the message object is parsed as a
 * PayResult and its status picks the response. For what 2 the object is simply shown in a
 * check-result toast. Other codes are ignored.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavarix.soutantivy.crypto.PayResult;

class PaymentResultHandler extends Handler {
    final BalanceRecharge recharge;

    PaymentResultHandler(BalanceRecharge balanceRecharge) {
        this.recharge = balanceRecharge;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((String)message.obj);
                // The returned value is unused; only the status read below drives the branch.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // "9000" is the status treated as paid. The payment popup closes, the activity
                // finishes and loadBalance runs; each toast uses length 0, which is LENGTH_SHORT.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.recharge, "支付成功", 0).show();
                    this.recharge.paymentPopup.dismiss();
                    this.recharge.finish();
                    this.recharge.loadBalance();
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(this.recharge, "支付结果确认中", 0).show();
                    return;
                } else {
                    Toast.makeText(this.recharge, "支付失败", 0).show();
                    return;
                }

            case 2:
                Toast.makeText(this.recharge, "检查结果为：" + message.obj, 0).show();
        }
    }
}
